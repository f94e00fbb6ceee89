// Stand-in for Superb Warfare's ShootParameters, written from the mod's mixins alone.
package com.atsuishio.superbwarfare.data.gun;

import net.minecraft.world.entity.Entity;

public class ShootParameters {
    public final Entity shooter;
    public final GunData data;
    public ShootParameters(Entity shooter, GunData data) { this.shooter = shooter; this.data = data; }
}
