// Stand-in for Minecraft's PackResources.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import javax.annotation.Nullable;

public interface PackResources extends AutoCloseable {
    /** A file at the pack's root, or null when there is none. */
    @Nullable
    InputStream getRootResource(String name) throws IOException;

    default void close() { }
}
