// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public void m_128365_(String key, Tag tag) { tags.put(key, tag); }
    public void m_128405_(String key, int value) { tags.put(key, new NumericTag(value)); }
    public void putString(String key, String value) { tags.put(key, new StringTag(value)); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public Tag get(String key) { return tags.get(key); }
    public int m_128451_(String key) { return tags.get(key) instanceof NumericTag number ? number.getAsInt() : 0; }
    public String getString(String key) { return tags.get(key) instanceof StringTag string ? string.value() : ""; }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    /**
     * Takes no element type, unlike Minecraft's getList(key, type), which gives an empty list when
     * the stored list holds elements of another type.
     */
    public ListTag getList(String key) { return tags.get(key) instanceof ListTag list ? list : new ListTag(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }

    public boolean equals(Object other) { return other instanceof CompoundTag compound && tags.equals(compound.tags); }

    public int hashCode() { return tags.hashCode(); }
}
