/*
 * Repairs item-type ammo whose string carries inline NBT, after AmmoConsumer finishes init. When
 * the consumer is of ITEM type and holds no usable stack, the string is split at its first brace
 * into an item id and an SNBT compound. A one-item stack with that tag then replaces the stack
 * field. Every early return leaves the state that init produced untouched.
 */
package com.u888.OPDHcore.mixin;

import com.atsuishio.superbwarfare.data.gun.AmmoConsumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AmmoConsumer.class, remap = false)
public abstract class AmmoConsumerMixin {

    @Shadow
    private String ammo;

    @Shadow
    private ItemStack stack;

    @Shadow
    private AmmoConsumer.AmmoConsumeType type;

    // 弹药字符串形如 "id{nbt}" 时，按物品 id 与 NBT 重新构建弹药物品
    @Inject(method = "init()V", at = @At("TAIL"), remap = false)
    private void tacwarfarefix$fixBrokenItemAmmoNbt(CallbackInfo ci) {
        if (this.type != AmmoConsumer.AmmoConsumeType.ITEM) {
            return;
        }

        if (this.ammo == null) {
            return;
        }

        // A non-empty stack means init already resolved the ammo, so it is kept; only a null or
        // empty stack is rebuilt.
        if (this.stack != null && !this.stack.m_41619_()) {
            return;
        }

        String raw = this.ammo.trim();
        // Example: "minecraft:arrow{Count:1}" has its brace at index 15, giving id
        // "minecraft:arrow" and data "{Count:1}"; an id with no brace is left alone.
        int braceIdx = raw.indexOf('{');
        if (braceIdx < 0) {
            return;
        }

        String idPart = raw.substring(0, braceIdx).trim();
        String dataPart = raw.substring(braceIdx).trim();

        ResourceLocation location = ResourceLocation.m_135820_(idPart);
        if (location == null) {
            return;
        }

        Item item = ForgeRegistries.ITEMS.getValue(location);
        // The registry lookup can yield air for an id it does not know, so air counts as a miss
        // just like null.
        if (item == null || item == Items.f_41852_) {
            return;
        }

        // Malformed SNBT makes the parser throw; the exception is swallowed, so the stack stays as
        // init left it.
        try {
            CompoundTag extraTag = TagParser.m_129359_(dataPart);
            ItemStack fixed = new ItemStack(item, 1);
            fixed.m_41751_(extraTag);
            this.stack = fixed;
        } catch (Exception ignored) {
        }
    }
}
