/*
 * Declares the mod's items in a deferred register under "opdhcore". There is one plain item, one
 * custom item, and a block item for each of the five blocks in BlockInit. Each block item's
 * supplier calls get on the matching block entry, so items must be created after the blocks have
 * been registered.
 */
package com.u888.OPDHcore.core.init;

import com.u888.OPDHcore.item.AntizinItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "opdhcore");

    public static final RegistryObject<Item> DIRTY_LEATHER = ITEMS.register("dirty_leather", 
        () -> new Item(new Item.Properties()));

    /**
     * Antizin stacks up to 16.
     */
    public static final RegistryObject<Item> ANTIZIN = ITEMS.register("antizin", 
        () -> new AntizinItem(new Item.Properties().m_41487_(16)));

    /**
     * The registry name matches the block's, so the block and its item share one ID.
     */
    public static final RegistryObject<Item> MEDICINE_BOX_ITEM = ITEMS.register("medicinebox", 
        () -> new BlockItem(BlockInit.MEDICINE_BOX.get(), new Item.Properties()));

    public static final RegistryObject<Item> PLATE_ITEM = ITEMS.register("tabak", 
        () -> new BlockItem(BlockInit.PLATE.get(), new Item.Properties()));

    public static final RegistryObject<Item> TOILET_PAPER_SET_ITEM = ITEMS.register("tuvalet_seti_birlesik", 
        () -> new BlockItem(BlockInit.TOILET_PAPER_SET.get(), new Item.Properties()));

    // Bunker objeleri
    public static final RegistryObject<Item> BUNKER_BARRIER_ITEM = ITEMS.register("bunker_barrier", 
        () -> new BlockItem(BlockInit.BUNKER_BARRIER.get(), new Item.Properties()));

    public static final RegistryObject<Item> INVISIBLE_PLATFORM_ITEM = ITEMS.register("invisible_platform", 
        () -> new BlockItem(BlockInit.INVISIBLE_PLATFORM.get(), new Item.Properties()));
}
