// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

import javax.annotation.Nullable;

/**
 * The constructor checks nothing, unlike Minecraft's, which throws on characters it does not
 * allow.
 */
public record ResourceLocation(String namespace, String path) {
    @Nullable
    public static ResourceLocation m_135820_(String text) {
        int colon = text.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : text.substring(0, colon);
        String path = text.substring(colon + 1);
        boolean valid = namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*");
        return valid ? new ResourceLocation(namespace.isEmpty() ? "minecraft" : namespace, path) : null;
    }

    public String toString() { return namespace + ":" + path; }
}
