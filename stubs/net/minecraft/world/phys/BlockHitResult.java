// Stand-in for Minecraft's BlockHitResult (stubs/): an empty shell.
package net.minecraft.world.phys;

public class BlockHitResult {
}
