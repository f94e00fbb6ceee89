// Stand-in for Minecraft's number tags.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
    public int getAsInt() { return value.intValue(); }

    public Tag copy() { return this; }
}
