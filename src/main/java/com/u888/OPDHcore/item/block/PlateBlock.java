/*
 * A small plate that faces a horizontal direction and holds one item in a block entity. Using it
 * with an item on an empty plate places one copy of that item, and using it with an empty hand on
 * a full plate hands the item back. The slot's contents are spilled into the world when the block
 * is replaced by a different block. All slot changes happen on the server, and the block entity's
 * handler sends the result to clients, where the renderer draws it.
 */
package com.u888.OPDHcore.item.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemStackHandler;

public class PlateBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Pixel bounds are 2..14 on both horizontal axes and 0..2 vertically, giving a 12 by 12 by 2
     * pixel slab centred in the cell. It serves as both the outline and the collision shape.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 2, 14);

    public PlateBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The plate faces the direction given by the placement context.
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // Mirroring turns the state by the rotation that the mirror yields for the current facing.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each plate gets its own entity, which owns the one-item slot.
        return new PlateBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // If no plate entity is at the position, the use is passed on.
        if (level.m_7702_(pos) instanceof PlateBlockEntity plateBE) {
            ItemStackHandler handler = plateBE.getItemHandler();
            ItemStack heldItem = player.m_21120_(hand);
            ItemStack plateItem = handler.getStackInSlot(0);

            if (plateItem.m_41619_()) {
                // An empty plate and an empty hand leave nothing to do.
                if (heldItem.m_41619_()) return InteractionResult.PASS;

                if (!level.f_46443_) {
                    // A single copy is stored even when the player holds a stack. For example,
                    // holding 16 leaves 15 in hand and 1 on the plate, while creative players keep
                    // all 16.
                    ItemStack toPlace = heldItem.m_41777_();
                    toPlace.m_41764_(1);
                    handler.setStackInSlot(0, toPlace);
                    if (!player.m_150110_().f_35937_) {
                        heldItem.m_41774_(1);
                    }
                }
                // The result depends only on the side, so client and server agree the use was
                // handled while only the server changed the slot.
                return InteractionResult.m_19078_(level.f_46443_);
            } else {
                if (heldItem.m_41619_()) {
                    if (!level.f_46443_) {
                        // The hand slot is replaced, not merged; it is known to be empty here, so
                        // nothing is lost.
                        player.m_21008_(hand, plateItem.m_41777_());
                        handler.setStackInSlot(0, ItemStack.f_41583_);
                    }
                    return InteractionResult.m_19078_(level.f_46443_);
                }
            }
        }
        // This is also reached when both the plate and the hand are full, so a held item never
        // swaps with the plate's item.
        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop only when the block becomes a different block. A state change that keeps
        // the plate block, such as a new facing, leaves the item in place.
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof PlateBlockEntity plateBE) {
                ItemStack stack = plateBE.getItemHandler().getStackInSlot(0);
                if (!stack.m_41619_()) {
                    Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
                }
            }
        }
        // The parent call comes after the drop, while the block entity can still be read.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
