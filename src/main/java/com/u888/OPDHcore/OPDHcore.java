/*
 * Entry point of a Forge mod: the constructor attaches the item, block, block-entity and
 * creative-tab registers to the mod event bus and subscribes the instance to the game event bus.
 * When server data packs are gathered, each subfolder of a builtin folder inside the mod's own
 * file is offered as a separate data pack. A client-only nested class registers the renderer for
 * the plate block entity. The remaining handlers only write log lines.
 */
package com.u888.OPDHcore;

import com.mojang.logging.LogUtils;
import com.u888.OPDHcore.client.renderer.PlateBlockEntityRenderer;
import com.u888.OPDHcore.core.init.BlockEntityInit;
import com.u888.OPDHcore.core.init.BlockInit;
import com.u888.OPDHcore.core.init.ItemInit;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.locating.IModFile;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.resource.PathPackResources;

import org.slf4j.Logger;

@Mod(OPDHcore.MODID)
public class OPDHcore {
    public static final String MODID = "opdhcore";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Creative-tab entries under this mod id exist only after this register is attached to the mod
     * bus in the constructor.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * The icon and contents are given as lambdas, so the item registry objects are resolved when
     * the tab is built, not when this class loads; the tab lists these seven items in this order.
     */
    public static final RegistryObject<CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("example_tab", () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257941_(Component.m_237115_("creativetab.opdhcore_tab"))
            .m_257737_(() -> ItemInit.ANTIZIN.get().m_7968_()) // tab icon
            .m_257501_((parameters, output) -> {

                // tab contents
                output.m_246326_(ItemInit.DIRTY_LEATHER.get());
                output.m_246326_(ItemInit.ANTIZIN.get());
                output.m_246326_(ItemInit.MEDICINE_BOX_ITEM.get());
                output.m_246326_(ItemInit.PLATE_ITEM.get());
                output.m_246326_(ItemInit.TOILET_PAPER_SET_ITEM.get());
                output.m_246326_(ItemInit.BUNKER_BARRIER_ITEM.get());
                output.m_246326_(ItemInit.INVISIBLE_PLATFORM_ITEM.get());

            }).m_257652_());

    /**
     * The loading context is passed in by the mod loader and supplies the mod event bus used for
     * all registration below.
     */
    public OPDHcore(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onAddPackFinders);

        // Each register must be attached here during construction, before registry events fire;
        // otherwise its entries are never created and later get() calls fail.
        ItemInit.ITEMS.register(modEventBus);

        BlockInit.BLOCKS.register(modEventBus);

        CREATIVE_MODE_TABS.register(modEventBus);

        BlockEntityInit.register(modEventBus);


        // Puts this instance on the game bus so the non-static onServerStarting handler receives
        // events; the nested client class is found through its own annotation instead.
        MinecraftForge.EVENT_BUS.register(this);

    }

    private void onAddPackFinders(AddPackFindersEvent event) {

        // Only server data pack gathering is handled; client resource pack gathering returns at
        // once.
        if (event.getPackType() != PackType.SERVER_DATA) {
            return;
        }

        IModFile modFile = ModList.get().getModFileById(MODID).getFile();
        Path builtinRoot = modFile.findResource("builtin");

        // No builtin folder means no packs are added.
        if (!Files.isDirectory(builtinRoot)) {
            return;
        }

        // Try-with-resources closes the directory listing; only immediate subfolders become packs,
        // and plain files there are ignored.
        try (Stream<Path> stream = Files.list(builtinRoot)) {
            stream.filter(Files::isDirectory)
                    .forEach(packPath -> {
                        // A subfolder named recipes, for example, becomes the pack id
                        // opdhcore_recipes.
                        String packId = MODID + "_" + packPath.getFileName().toString();
                        // The source callback runs later, when the pack repository scans, using
                        // the packId and packPath captured for its folder.
                        event.addRepositorySource(info -> {
                            Pack pack = Pack.m_245429_(
                                    packId,
                                    Component.m_237113_("OPDHcore built-in: " + packPath.getFileName()),
                                    true,
                                    id -> new PathPackResources(id, true, packPath),
                                    PackType.SERVER_DATA,
                                    Pack.Position.TOP,
                                    PackSource.f_10528_
                            );
                            // A null pack is skipped so the repository never receives it.
                            if (pack != null) {
                                info.accept(pack);
                            }
                        });
                    });
        } catch (IOException e) {
            // A failure to list the builtin folder is logged rather than thrown, so loading
            // continues without these packs.
            LOGGER.error("OPDHcore: builtin pack tarama hatası", e);
        }
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("OPDHcore common setup");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("OPDHcore: server starting");
    }

    /**
     * Subscribes only on the client side and on the mod bus, so it receives setup and renderer
     * registration events there.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD,  value = Dist.CLIENT )
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("OPDHcore client setup");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {

            // Binds the renderer to the plate block-entity type, whose registry object was
            // attached to the mod bus in the constructor.
            event.registerBlockEntityRenderer(BlockEntityInit.PLATE_BE.get(), PlateBlockEntityRenderer::new);

        }

    }
}
