// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected ItemStack[] stacks;
    public ItemStackHandler(int size) { stacks = new ItemStack[size]; Arrays.fill(stacks, ItemStack.f_41583_); }

    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }
    protected void onContentsChanged(int slot) { }
    public int getSlotLimit(int slot) { return 64; }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks[slot], put = stack.m_41777_(), rest = stack.m_41777_();
        // Unlike Forge, tags are not compared and the item's own maximum stack size is no limit.
        int moved = held.m_41619_() || held.getItem() == stack.getItem() ? Math.min(stack.getCount(), getSlotLimit(slot) - held.getCount()) : 0;
        put.m_41764_(held.getCount() + moved);
        rest.m_41764_(stack.getCount() - Math.max(moved, 0));
        if (moved > 0 && !simulate) {
            setStackInSlot(slot, put);
        }
        return rest;
    }

    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int slot = 0; slot < stacks.length; slot++) {
            if (!stacks[slot].m_41619_()) {
                CompoundTag item = new CompoundTag();
                item.m_128405_("Slot", slot);
                items.add(stacks[slot].save(item));
            }
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        tag.m_128405_("Size", stacks.length);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        stacks = new ItemStack[tag.m_128441_("Size") ? tag.m_128451_("Size") : stacks.length];
        Arrays.fill(stacks, ItemStack.f_41583_);
        for (Tag item : tag.getList("Items")) {
            CompoundTag saved = (CompoundTag) item;
            // Unlike Forge, a slot outside the size is not skipped.
            stacks[saved.m_128451_("Slot")] = ItemStack.of(saved);
        }
    }
}
