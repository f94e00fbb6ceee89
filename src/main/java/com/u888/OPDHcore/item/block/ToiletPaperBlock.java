/*
 * A toilet paper block that faces a horizontal direction and has no block entity. Its facing comes
 * from the placement context and follows rotation and mirroring. Its outline and collision are one
 * of four fixed boxes, chosen by facing.
 */
package com.u888.OPDHcore.item.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ToiletPaperBlock extends HorizontalDirectionalBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Box coordinates are in pixels, and several pass beyond the 0..16 cell. For example, south
     * runs to 16.692 on z and north starts at -0.692, so each box reaches slightly into the
     * neighbouring cell on the side it faces.
     */
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(4.368, 5.216, 10.58, 11.408, 10.24, 16.692);
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(4.592, 5.216, -0.692, 11.632, 10.24, 5.420);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(10.580, 5.216, 4.592, 16.692, 10.24, 11.632);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(-0.692, 5.216, 4.368, 5.420, 10.24, 11.408);

    public ToiletPaperBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.m_61143_(FACING)) {
            case NORTH -> SHAPE_NORTH;
            case SOUTH -> SHAPE_SOUTH;
            case EAST -> SHAPE_EAST;
            case WEST -> SHAPE_WEST;
            // This branch is needed because the switch covers the whole Direction enum; up and
            // down fall back to the north box.
            default -> SHAPE_NORTH;
        };
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision reuses the outline box, so entities bump into exactly the box the player sees
        // selected.
        return m_5940_(state, level, pos, context);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing is taken from the placement context's horizontal direction, which selects the
        // box used by the shape methods above.
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
