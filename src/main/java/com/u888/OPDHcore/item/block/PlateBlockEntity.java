/*
 * The block entity behind the plate, built around a one-slot item handler. Each change to the slot
 * marks the entity for saving and, on the server, triggers a block update so clients get the new
 * contents. The slot is saved and loaded under the "Inventory" key, and the same tag serves as the
 * update tag and packet for clients. The handler is also exposed through Forge's item handler
 * capability, which is invalidated together with the entity.
 */
package com.u888.OPDHcore.item.block;

import com.u888.OPDHcore.core.init.BlockEntityInit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public class PlateBlockEntity extends BlockEntity {
    /**
     * The handler has a single slot, and getSlotLimit caps it to one item.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_(); // Veri değiştiğinde kaydedilmek üzere işaretle
            // The level is null before the entity is placed in a world, and clients only receive
            // updates, so the send is limited to a loaded server level.
            if (f_58857_ != null && !f_58857_.f_46443_) {
                // Bloğun sunucuyu dinleyen oyunculara güncellemesini gönderir
                f_58857_.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
            }
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }
    };

    /**
     * One lazy wrapper is shared by every capability request, so invalidation reaches all holders.
     */
    private final LazyOptional<ItemStackHandler> handlerCap = LazyOptional.of(() -> itemHandler);

    public PlateBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityInit.PLATE_BE.get(), pos, state);
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return handlerCap.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        handlerCap.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without the key leaves the slot as it was.
        if (tag.m_128441_("Inventory")) {
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }
    }

    // Dünyaya yeni bir parça doğarken (chunk yüklenmesi) verileri almasını sağlar
    @Nullable
    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full saved data, so clients see the same slot contents as the
        // save.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // An incoming client update reuses the load path, so the "Inventory" check applies here
        // too.
        m_142466_(tag);
    }

    // Çoklu Oyuncu İçin Paketleyici
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from the update tag above.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
