// Stand-in for Forge's ModList.
package net.minecraftforge.fml;

import java.util.Map;
import net.minecraftforge.forgespi.language.IModFileInfo;

public class ModList {
    private static ModList instance;
    private final Map<String, IModFileInfo> files;
    public ModList(Map<String, IModFileInfo> files) { this.files = files; instance = this; }
    public static ModList get() { return instance; }
    public IModFileInfo getModFileById(String modId) { return files.get(modId); }
}
