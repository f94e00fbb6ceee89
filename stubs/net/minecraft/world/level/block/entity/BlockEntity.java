// Stand-in for Minecraft's BlockEntity, with Forge's capability and update-tag hooks.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
    private final BlockPos pos;
    private BlockState state;
    @Nullable
    protected Level f_58857_;
    /** How often it was marked changed (to be saved). */
    public int changes;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
    }

    public BlockPos m_58899_() { return pos; }
    public BlockState m_58900_() { return state; }
    public void setBlockState(BlockState state) { this.state = state; }

    @Nullable
    public Level m_58904_() { return f_58857_; }
    public void setLevel(Level level) { this.f_58857_ = level; }
    /**
     * Only counts the call; unlike Minecraft, no chunk is marked for saving and no neighbouring
     * comparators are told.
     */
    public void m_6596_() { changes++; }
    protected void m_183515_(CompoundTag tag) { }
    public void m_142466_(CompoundTag tag) { }
    public CompoundTag m_5995_() { return new CompoundTag(); }
    public void handleUpdateTag(CompoundTag tag) { m_142466_(tag); }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() { return null; }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return LazyOptional.empty();
    }

    public void invalidateCaps() { }

    /** Called when the level removes it: its capabilities end with it. */
    public void setRemoved() { invalidateCaps(); }
}
