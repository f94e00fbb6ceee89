/*
 * A block with nothing of its own beyond Block; all its behaviour comes from the properties the
 * caller passes.
 */
package com.u888.OPDHcore.item.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MedicineBoxBlock extends Block {

    public MedicineBoxBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
