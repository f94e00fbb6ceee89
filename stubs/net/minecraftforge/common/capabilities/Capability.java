// Stand-in for Forge's Capability (stubs/): a key for one kind of capability.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
