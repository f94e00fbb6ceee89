// Stand-in for Forge's PathPackResources.
package net.minecraftforge.resource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.server.packs.PackResources;

public class PathPackResources implements PackResources {
    private final Path root;
    /**
     * The name and isBuiltin arguments are discarded here, unlike in Forge, which keeps them.
     */
    public PathPackResources(String name, boolean isBuiltin, Path root) { this.root = root; }

    public InputStream getRootResource(String name) throws IOException {
        Path file = root.resolve(name);
        return Files.isRegularFile(file) ? Files.newInputStream(file) : null;
    }
}
