// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts tags of mixed types, unlike Minecraft's ListTag, which rejects an element whose type
 * differs from the list's.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public Tag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}
