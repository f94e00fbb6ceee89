// Stand-in for Minecraft's Level: block states and block entities by position, with the
// items dropped in it and the block updates it sent kept for a caller to read.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    public record Drop(double x, double y, double z, ItemStack stack) {}
    public static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).m_49966_();
    public final boolean f_46443_;
    public final List<Drop> drops = new ArrayList<>();
    public final List<BlockPos> blockUpdates = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public Level(boolean isClientSide) { this.f_46443_ = isClientSide; }

    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, AIR); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** The old state leaves through its onRemove; a new EntityBlock gets its block entity. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        // The flags are ignored: unlike Minecraft, a change brings no neighbour updates, no
        // onPlace call and no m_7260_ update.
        states.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity blockEntity = blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else if (state.m_60734_() instanceof EntityBlock entityBlock
                && (blockEntity = entityBlock.m_142194_(pos, state)) != null) {
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.setRemoved();
        }
    }

    /**
     * Only records the position; nothing is sent anywhere.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { blockUpdates.add(pos); }
}
