/*
 * Registers one block entity type, used by the plate block, under the "opdhcore" namespace. The
 * type's supplier reads BlockInit.PLATE, so it runs only at registration time, after blocks exist.
 * register must be handed the event bus before that happens.
 */
package com.u888.OPDHcore.core.init;

import com.u888.OPDHcore.item.block.PlateBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityInit {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "opdhcore");

    /**
     * The type is valid only on the plate block, and each instance is built by the
     * PlateBlockEntity constructor.
     */
    public static final RegistryObject<BlockEntityType<PlateBlockEntity>> PLATE_BE =
            BLOCK_ENTITIES.register("tabak_be", () -> BlockEntityType.Builder.m_155273_(
                    PlateBlockEntity::new, 
                    new Block[]{BlockInit.PLATE.get()}
            ).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
