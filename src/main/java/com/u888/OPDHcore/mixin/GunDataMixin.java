/*
 * Once GunData.reloadAmmo has refilled the gun, copies the resulting ammo count into the stack's
 * "Ammo" NBT integer, so the saved item reflects the reload.
 */
package com.u888.OPDHcore.mixin;

import com.atsuishio.superbwarfare.data.gun.GunData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = GunData.class, remap = false)
public class GunDataMixin {
    
    // 监听换弹，当换弹补充弹药后强制同步到物品 NBT
    @Inject(method = "reloadAmmo(Lnet/minecraft/world/entity/Entity;Z)V", at = @At("TAIL"), remap = false)
    private void opdh$syncAmmoOnReload(Entity entity, boolean force, CallbackInfo ci) {
        // The cast reaches the GunData instance itself, because this mixin's code runs inside that
        // class.
        GunData data = (GunData) (Object) this;
        ItemStack stack = data.stack();
        
        if (stack != null) {
            // A stack without a tag first gets an empty compound, so the later write into its tag
            // has something to write to.
            if (!stack.m_41782_()) {
                stack.m_41751_(new CompoundTag());
            }
            
            // 获取 GunData 补充后的最新弹药数
            int newAmmo = data.ammo.get();
            
            // 同步弹药保存到物品 NBT
            stack.m_41783_().m_128405_("Ammo", newAmmo);
        }
    }
}
