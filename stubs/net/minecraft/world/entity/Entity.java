// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private boolean crouching;
    private Direction direction = Direction.NORTH;
    public Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public boolean m_6047_() { return crouching; }
    /**
     * Crouching follows at once, while in Minecraft the shift flag reaches crouching only when the
     * pose updates on a later tick.
     */
    public void setShiftKeyDown(boolean crouching) { this.crouching = crouching; }
    public Direction getDirection() { return direction; }
    public void setDirection(Direction direction) { this.direction = direction; }
    public CompoundTag getPersistentData() { return persistentData; }
}
