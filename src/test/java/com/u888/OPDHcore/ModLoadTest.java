/*
 * Checks what loading the mod adds: registry contents in order, the block entity and its renderer,
 * the creative tab, and the server data packs found in a mod folder's builtin subfolders.
 */
package com.u888.OPDHcore;

import static org.junit.jupiter.api.Assertions.*;

import com.u888.OPDHcore.core.init.BlockEntityInit;
import com.u888.OPDHcore.core.init.BlockInit;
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
    /**
     * Reading Game.MAIN makes every test see the one loaded mod.
     */
    static final Main GAME = Game.MAIN;

    /**
     * Listed in registration order; the blocks are the tail from medicinebox on, so dirty_leather
     * and antizin are items with no block.
     */
    static final String ITEMS = "opdhcore:dirty_leather, opdhcore:antizin, opdhcore:medicinebox, opdhcore:tabak, "
            + "opdhcore:tuvalet_seti_birlesik, opdhcore:bunker_barrier, opdhcore:invisible_platform";

    @Test
    void loadRegistersBlocksItemsBlockEntityAndTab() {
        assertEquals("[" + ITEMS + "]", ForgeRegistries.ITEMS.getKeys().toString());
        assertEquals("[" + ITEMS.substring(ITEMS.indexOf("opdhcore:medicinebox")) + "]", ForgeRegistries.BLOCKS.getKeys().toString());
        // The only block entity type, tabak_be, must accept the PLATE block's default state.
        assertEquals("[opdhcore:tabak_be]", ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys().toString());
        assertTrue(BlockEntityInit.PLATE_BE.get().isValid(BlockInit.PLATE.get().m_49966_()));
        assertEquals("[opdhcore:example_tab]", ForgeRegistries.ALL.get(Registries.f_279569_).getKeys().toString());
        assertTrue(GAME.renderers.blockEntityRenderers.containsKey(BlockEntityInit.PLATE_BE.get()));
    }

    @Test
    void creativeTabHasTitleIconPlaceAndItemsInOrder() throws Exception {
        CreativeModeTab tab = OPDHcore.EXAMPLE_TAB.get();
        // The title is the bare key, so en_us.json must define it.
        assertEquals("creativetab.opdhcore_tab", tab.getDisplayName().getString());
        assertTrue(new String(getClass().getResourceAsStream("/assets/opdhcore/lang/en_us.json").readAllBytes())
                .contains("\"creativetab.opdhcore_tab\""));
        // The icon is one antizin; the tab sits after CreativeModeTabs.f_256797_ and lists items
        // in registration order.
        assertEquals("1 opdhcore:antizin", tab.getIconItem().toString());
        assertEquals(List.of(CreativeModeTabs.f_256797_), tab.getTabsBefore());
        assertEquals(ITEMS, String.join(", ", tab.getDisplayItems().stream().map(stack -> stack.getItem().toString()).toList()));
    }

    @Test
    void eachBuiltinFolderWithPackMetaIsAServerDataPackAndNothingElse(@TempDir Path mod) throws Exception {
        Files.createDirectories(mod.resolve("builtin/ammo"));
        Files.writeString(mod.resolve("builtin/ammo/pack.mcmeta"), "{\"pack\":{\"pack_format\":15,\"description\":\"x\"}}");
        Files.createDirectories(mod.resolve("builtin/empty"));
        // Points the mod's files at the temporary folder before packs are looked up.
        Main.modList(OPDHcore.MODID, mod);
        List<Pack> packs = GAME.findPacks(PackType.SERVER_DATA);
        // builtin/ammo has a pack.mcmeta and becomes opdhcore_ammo, at the top, with source
        // f_10528_; builtin/empty lacks one and is skipped, and no client resource packs appear.
        assertEquals(List.of("opdhcore_ammo"), packs.stream().map(Pack::id).toList());
        assertSame(PackSource.f_10528_, packs.get(0).source());
        assertEquals(Pack.Position.TOP, packs.get(0).position());
        assertEquals(List.of(), GAME.findPacks(PackType.CLIENT_RESOURCES));
        // With builtin/ammo as the root there is no builtin folder below it, so nothing is found.
        Main.modList(OPDHcore.MODID, mod.resolve("builtin/ammo"));
        assertEquals(List.of(), GAME.findPacks(PackType.SERVER_DATA));
    }
}
