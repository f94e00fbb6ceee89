// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    private final Set<Block> validBlocks;
    private BlockEntityType(Set<Block> validBlocks) { this.validBlocks = validBlocks; }
    public boolean isValid(BlockState state) { return validBlocks.contains(state.m_60734_()); }

    public static class Builder<T extends BlockEntity> {
        private final BlockEntityType<T> type;
        private Builder(BlockEntityType<T> type) { this.type = type; }

        /** The factory is not kept: the level makes block entities through their EntityBlock. */
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>(new BlockEntityType<>(Set.of(blocks)));
        }

        /** The data fixer type is not used here. */
        public BlockEntityType<T> m_58966_(Object dataFixerType) { return type; }
    }
}
