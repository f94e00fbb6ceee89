// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

/**
 * Holds no colour, unlike Minecraft's.
 */
public class MapColor {
    public static final MapColor f_283808_ = new MapColor();
    public static final MapColor f_283811_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
}
