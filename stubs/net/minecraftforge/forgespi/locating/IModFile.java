// Stand-in for Forge's IModFile.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    /** The path of a file in the mod, which need not exist. */
    Path findResource(String... path);
}
