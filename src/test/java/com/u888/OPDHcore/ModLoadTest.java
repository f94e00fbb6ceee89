package com.u888.OPDHcore;

import static org.junit.jupiter.api.Assertions.*;

import com.u888.OPDHcore.core.init.BlockEntityInit;
import com.u888.OPDHcore.core.init.BlockInit;
import com.u888.OPDHcore.core.init.ItemInit;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import loader.Main;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModLoadTest {
    static final Main GAME = Game.MAIN;

    static List<String> ids(Object keys) {
        return ((java.util.Set<?>) keys).stream().map(String::valueOf).toList();
    }

    @Test
    void loadRegistersBlocksItemsBlockEntityAndTab() {
        assertEquals(List.of("opdhcore:dirty_leather", "opdhcore:antizin", "opdhcore:medicinebox", "opdhcore:tabak",
                "opdhcore:tuvalet_seti_birlesik", "opdhcore:bunker_barrier", "opdhcore:invisible_platform"),
                ids(ForgeRegistries.ITEMS.getKeys()));
        assertEquals(List.of("opdhcore:medicinebox", "opdhcore:tabak", "opdhcore:tuvalet_seti_birlesik",
                "opdhcore:bunker_barrier", "opdhcore:invisible_platform"), ids(ForgeRegistries.BLOCKS.getKeys()));
        assertEquals(List.of("opdhcore:tabak_be"), ids(ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys()));
        assertTrue(BlockEntityInit.PLATE_BE.get().isValid(BlockInit.PLATE.get().m_49966_()));
        assertEquals(List.of("opdhcore:example_tab"), ids(ForgeRegistries.ALL.get(Registries.f_279569_).getKeys()));
        assertEquals(16, ItemInit.ANTIZIN.get().getMaxStackSize());
        assertTrue(GAME.renderers.blockEntityRenderers.containsKey(BlockEntityInit.PLATE_BE.get()));
    }

    @Test
    void creativeTabHasTitleIconPlaceAndItemsInOrder() throws Exception {
        CreativeModeTab tab = OPDHcore.EXAMPLE_TAB.get();
        assertEquals("creativetab.opdhcore_tab", tab.getDisplayName().getString());
        assertTrue(new String(getClass().getResourceAsStream("/assets/opdhcore/lang/en_us.json").readAllBytes())
                .contains("\"creativetab.opdhcore_tab\""));
        assertSame(ItemInit.ANTIZIN.get(), tab.getIconItem().getItem());
        assertEquals(1, tab.getIconItem().getCount());
        assertEquals(List.of(CreativeModeTabs.f_256797_), tab.getTabsBefore());
        assertEquals(List.of(ItemInit.DIRTY_LEATHER.get(), ItemInit.ANTIZIN.get(), ItemInit.MEDICINE_BOX_ITEM.get(),
                ItemInit.PLATE_ITEM.get(), ItemInit.TOILET_PAPER_SET_ITEM.get(), ItemInit.BUNKER_BARRIER_ITEM.get(),
                ItemInit.INVISIBLE_PLATFORM_ITEM.get()), tab.getDisplayItems().stream().map(s -> s.getItem()).toList());
    }

    @Test
    void eachBuiltinFolderWithPackMetaIsAServerDataPack(@TempDir Path mod) throws Exception {
        Files.createDirectories(mod.resolve("builtin/ammo"));
        Files.writeString(mod.resolve("builtin/ammo/pack.mcmeta"), "{\"pack\":{\"pack_format\":15,\"description\":\"x\"}}");
        Files.createDirectories(mod.resolve("builtin/empty"));
        Main.modList(OPDHcore.MODID, mod);
        List<Pack> packs = GAME.findPacks(PackType.SERVER_DATA);
        assertEquals(List.of("opdhcore_ammo"), packs.stream().map(Pack::id).toList());
        assertSame(PackSource.f_10528_, packs.get(0).source());
        assertEquals(Pack.Position.TOP, packs.get(0).position());
        assertEquals(List.of(), GAME.findPacks(PackType.CLIENT_RESOURCES));
    }

    @Test
    void noBuiltinFolderGivesNoPack(@TempDir Path mod) {
        Main.modList(OPDHcore.MODID, mod);
        assertEquals(List.of(), GAME.findPacks(PackType.SERVER_DATA));
    }
}
