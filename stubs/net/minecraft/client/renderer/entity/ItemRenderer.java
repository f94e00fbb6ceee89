// Stand-in for Minecraft's ItemRenderer: draws nothing, records each call it was asked to draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public record Call(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack.Pose pose,
                       MultiBufferSource buffer, Level level, int seed) {}
    public final List<Call> calls = new ArrayList<>();

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
                          MultiBufferSource buffer, Level level, int seed) {
        // Stores the pose of this call; later stack changes push new records and leave it as is.
        calls.add(new Call(stack, context, light, overlay, poseStack.last(), buffer, level, seed));
    }
}
