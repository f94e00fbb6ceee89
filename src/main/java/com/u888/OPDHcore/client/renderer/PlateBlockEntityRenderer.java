/*
 * Draws the item held in a plate block entity's single slot on top of the block each frame. The
 * renderer reads slot 0 through the entity's item handler and skips empty plates. Otherwise it
 * shifts the pose, halves it and draws the stack inside its own push/pop pair.
 */
package com.u888.OPDHcore.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.u888.OPDHcore.item.block.PlateBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class PlateBlockEntityRenderer implements BlockEntityRenderer<PlateBlockEntity> {
    
    private final ItemRenderer itemRenderer;

    public PlateBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        // The item renderer is taken once from the provider context and reused for every plate.
        this.itemRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(PlateBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemStackHandler handler = blockEntity.getItemHandler();
        ItemStack stack = handler.getStackInSlot(0);

        // Returning here, before the push, keeps pushes and pops balanced.
        if (stack.m_41619_()) {
            return;
        }

        poseStack.m_85836_();
        
        // Konumlandırma: Merkezden başla, biraz aşağı indir, sonra ölçekle
        poseStack.m_85837_(0.5, 0.045, 0.5); 
        // The scale comes after the move to the block centre, so a full-size item model is drawn
        // at half size, 0.045 above the floor.
        poseStack.m_85841_(0.5f, 0.5f, 0.5f);

        itemRenderer.m_269128_(
            stack,
            ItemDisplayContext.FIXED,
            packedLight,
            packedOverlay,
            poseStack,
            buffer,
            blockEntity.m_58904_(),
            (int) blockEntity.m_58899_().m_121878_()
        );

        // Undoes the push so later renderers see the original matrix.
        poseStack.m_85849_();
    }
}
