// Stand-in for Minecraft's Packet (stubs/): only a type here.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
