// Stand-in for Minecraft's Abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: placing takes nothing from the hand (creative). */
    public boolean f_35937_;
}
