/*
 * Declares the mod's five blocks in a deferred register under "opdhcore". Each entry is a
 * supplier, so the block objects are created only when the register has been attached to the event
 * bus through register and the block registry fires. Item and block entity registrations look
 * these blocks up through get afterwards, so they depend on this register having run first.
 */
package com.u888.OPDHcore.core.init;

import com.u888.OPDHcore.item.block.BunkerBarrierBlock;
import com.u888.OPDHcore.item.block.InvisiblePlatformBlock;
import com.u888.OPDHcore.item.block.MedicineBoxBlock;
import com.u888.OPDHcore.item.block.PlateBlock;
import com.u888.OPDHcore.item.block.ToiletPaperBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {
    /**
     * The IDs below are reused verbatim by ItemInit, so each block and its item share one name.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "opdhcore");

    public static final RegistryObject<Block> MEDICINE_BOX = BLOCKS.register("medicinebox",
            () -> new MedicineBoxBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_).m_60978_(1.5f).m_60918_(SoundType.f_56743_).m_60955_()));

    /**
     * The plate uses a no-argument property call in place of a hardness value, unlike the medicine
     * box (1.5) and the toilet paper set (0.6).
     */
    public static final RegistryObject<Block> PLATE = BLOCKS.register("tabak",
            () -> new PlateBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_).m_60966_().m_60918_(SoundType.f_56744_).m_60955_()));

    public static final RegistryObject<Block> TOILET_PAPER_SET = BLOCKS.register("tuvalet_seti_birlesik",
            () -> new ToiletPaperBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_).m_60978_(0.6f).m_60918_(SoundType.f_56745_).m_60955_()));

    /**
     * The two values here, 50 and 1200, are far above those of every other block in this register.
     */
    public static final RegistryObject<Block> BUNKER_BARRIER = BLOCKS.register("bunker_barrier", 
            () -> new BunkerBarrierBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283808_).m_60913_(50.0F, 1200.0F).m_60918_(SoundType.f_56744_).m_60955_()));

    /**
     * The trailing lambda returns 0 for every block state.
     */
    public static final RegistryObject<Block> INVISIBLE_PLATFORM = BLOCKS.register("invisible_platform", 
            () -> new InvisiblePlatformBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283808_).m_60955_().m_60910_().m_60978_(0.5f).m_60918_(SoundType.f_56745_).m_60953_(s -> 0)));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
