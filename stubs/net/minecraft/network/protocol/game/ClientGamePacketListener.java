// Stand-in for Minecraft's ClientGamePacketListener (stubs/): only a type here.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
