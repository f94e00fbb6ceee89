// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class TamableAnimal extends LivingEntity {
    private boolean tame;
    public TamableAnimal(Level level) { super(level); }
    public boolean m_21824_() { return tame; }
    /**
     * Only stores the flag, unlike Minecraft's.
     */
    public void setTame(boolean tame) { this.tame = tame; }
}
