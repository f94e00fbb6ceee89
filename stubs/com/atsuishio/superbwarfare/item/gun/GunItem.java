// Stand-in for Superb Warfare's GunItem, written from the mod's mixins alone: no gun behaviour behind it.
package com.atsuishio.superbwarfare.item.gun;

import com.atsuishio.superbwarfare.data.gun.GunData;
import com.atsuishio.superbwarfare.data.gun.ShootParameters;
import net.minecraft.world.item.Item;

public class GunItem extends Item {
    public GunItem(Properties properties) { super(properties); }
    public void init(GunData data) { }
    public void shoot(ShootParameters parameters) { }
    public void afterShoot(ShootParameters parameters) { }
}
