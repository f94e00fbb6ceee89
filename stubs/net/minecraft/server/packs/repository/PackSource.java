// Stand-in for Minecraft's PackSource (stubs/): where a pack came from.
package net.minecraft.server.packs.repository;

public class PackSource {
    public static final PackSource f_10528_ = new PackSource();
}
