// Stand-in for Minecraft's MultiBufferSource (stubs/): an empty shell, nothing is drawn here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
