// Stand-in for Superb Warfare's GunData, written from the mod's mixins alone.
package com.atsuishio.superbwarfare.data.gun;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GunData {
    public static class IntValue {
        private int value;
        public int get() { return value; }
        public void set(int value) { this.value = value; }
    }

    public final IntValue ammo = new IntValue();
    private final ItemStack stack;
    private final int magazine;
    public GunData(ItemStack stack, int magazine) { this.stack = stack; this.magazine = magazine; }
    public ItemStack stack() { return stack; }

    /** Refills the magazine. */
    public void reloadAmmo(Entity entity, boolean force) { ammo.set(magazine); }
}
