// Stand-in for Minecraft's ItemStack: item, count and tag, saved as {id, Count, tag}.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public static ItemStack of(CompoundTag saved) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(saved.getString("id")));
        ItemStack stack = new ItemStack(item, saved.m_128451_("Count"));
        if (saved.m_128441_("tag")) {
            stack.tag = saved.m_128469_("tag").copy();
        }
        return stack;
    }

    public CompoundTag save(CompoundTag into) {
        into.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        into.m_128365_("Count", new NumericTag((byte) count));
        if (tag != null) {
            into.m_128365_("tag", tag.copy());
        }
        return into;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public Item getItem() { return m_41619_() ? Items.f_41852_ : item; }
    public int getCount() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }

    /**
     * Unlike Minecraft's copy, no pop time or Forge capability data is carried over.
     */
    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    /**
     * Unlike Minecraft, which also requires a non-empty stack and a non-empty tag, any tag set
     * here counts.
     */
    public boolean m_41782_() { return tag != null; }

    @Nullable
    public CompoundTag m_41783_() { return tag; }
    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

    public String toString() { return count + " " + getItem(); }
}
