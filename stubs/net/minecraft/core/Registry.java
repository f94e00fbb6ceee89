// Stand-in for Minecraft's Registry (stubs/): only a type here; the maps are in ForgeRegistries.
package net.minecraft.core;

public interface Registry<T> {
}
