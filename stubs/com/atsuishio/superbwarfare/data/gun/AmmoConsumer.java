// Stand-in for Superb Warfare's AmmoConsumer, written from the mod's mixins alone.
package com.atsuishio.superbwarfare.data.gun;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class AmmoConsumer {
    public enum AmmoConsumeType { ITEM, PLAYER_AMMO }
    private final String ammo;
    private ItemStack stack = ItemStack.f_41583_;
    private final AmmoConsumeType type;
    public AmmoConsumer(AmmoConsumeType type, String ammo) { this.type = type; this.ammo = ammo; }

    /** An ITEM consumer gets a stack of its ammo item, an empty one for a text that is no id. */
    public void init() {
        if (type == AmmoConsumeType.ITEM) {
            ResourceLocation id = ResourceLocation.m_135820_(ammo);
            stack = id == null ? ItemStack.f_41583_ : new ItemStack(ForgeRegistries.ITEMS.getValue(id));
        }
    }

    public ItemStack stack() { return stack; }
}
