// Stand-in for Minecraft's number tags (stubs/): one record for byte, short, int, long, float and double.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
    public int getAsInt() {
        return value.intValue();
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public String toString() {
        String suffix = value instanceof Byte ? "b" : value instanceof Short ? "s" : value instanceof Long ? "L"
                : value instanceof Float ? "f" : value instanceof Double ? "d" : "";
        return value + suffix;
    }
}
