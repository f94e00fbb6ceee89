/*
 * Keeps the gun's in-memory ammo count in GunData and the stack's "Ammo" NBT integer in step
 * across the GunItem lifecycle. The init hook pulls the NBT value into GunData, the shoot hook
 * takes one round from both before firing, and the afterShoot hook writes GunData's count back to
 * NBT. The shoot and afterShoot hooks act only for player shooters. On the server side they mark
 * the inventory changed, so the altered stack is saved and synced.
 */
package com.u888.OPDHcore.mixin;

import com.atsuishio.superbwarfare.data.gun.GunData;
import com.atsuishio.superbwarfare.data.gun.ShootParameters;
import com.atsuishio.superbwarfare.item.gun.GunItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GunItem.class, remap = false)
public class GunItemShootMixin {
    
    // 从物品 NBT 读取弹药并同步到 GunData
    @Inject(method = "init(Lcom/atsuishio/superbwarfare/data/gun/GunData;)V", at = @At("TAIL"), remap = false)
    private void opdh$syncAmmoOnInit(GunData data, CallbackInfo ci) {
        ItemStack stack = data.stack();
        // Only an existing "Ammo" key overrides GunData; a stack without that key keeps whatever
        // count init computed.
        if (stack != null && stack.m_41782_() && stack.m_41783_().m_128441_("Ammo")) {
            int nbtAmmo = stack.m_41783_().m_128451_("Ammo");
            int currentDataAmmo = data.ammo.get();
            
            if (currentDataAmmo != nbtAmmo) {
                data.ammo.set(nbtAmmo);
            }
        }
    }

    // 在枪械开火前，强制扣除 GunData 和物品 NBT 中的弹药
    @Inject(method = "shoot(Lcom/atsuishio/superbwarfare/data/gun/ShootParameters;)V", at = @At("HEAD"), remap = false)
    private void opdh$forceDecreaseAmmo(ShootParameters parameters, CallbackInfo ci) {
        if (!(parameters.shooter instanceof Player player)) return;
        
        GunData data = parameters.data;
        ItemStack stack = data.stack();

        // 如果没有 stack，没法修改 NBT
        if (stack == null) return;
        if (!stack.m_41782_()) stack.m_41751_(new CompoundTag());

        // 获取当前弹药并强行扣除 1 发
        int currentAmmo = data.ammo.get();
        // Example: with 5 rounds, GunData and NBT both become 4 before the rest of shoot runs; at
        // 0 nothing is subtracted, so the count never goes below zero.
        if (currentAmmo > 0) {
            data.ammo.set(currentAmmo - 1);
            // 【关键】把新的弹药存入物品 NBT
            stack.m_41783_().m_128405_("Ammo", currentAmmo - 1);

            // 强制刷新玩家背包数据
            if (!player.m_9236_().f_46443_) {
                player.m_150109_().m_6596_();
            }
        }
        // 弹药为 0 且是创造模式时，将 NBT 弹药写为 0
        else if (currentAmmo == 0 && player.m_7500_()) {
            stack.m_41783_().m_128405_("Ammo", 0);
        }
    }

    // 强制将瞬时弹药同步进物品 NBT
    @Inject(method = "afterShoot(Lcom/atsuishio/superbwarfare/data/gun/ShootParameters;)V", at = @At("TAIL"), remap = false)
    private void opdh$syncAmmoAfterShoot(ShootParameters parameters, CallbackInfo ci) {
        if (!(parameters.shooter instanceof Player player)) return;
        
        GunData data = parameters.data;
        ItemStack stack = data.stack();
        
        // Unlike the shoot hook, this one skips a stack that has no tag instead of giving it one.
        if (stack != null && stack.m_41782_()) {
            // 获取 GunData 当前的真实弹药数
            int gunDataAmmo = data.ammo.get();
            
            // 强行将其写入物品的 NBT
            stack.m_41783_().m_128405_("Ammo", gunDataAmmo);

            // 强制刷新玩家背包数据
            if (!player.m_9236_().f_46443_) {
                player.m_150109_().m_6596_();
            }
        }
    }

}
