// Stand-in for Minecraft's HorizontalDirectionalBlock.
package net.minecraft.world.level.block;

/**
 * No FACING field here.
 */
public abstract class HorizontalDirectionalBlock extends Block {
    protected HorizontalDirectionalBlock(Properties properties) { super(properties); }
}
