// Stand-in for Minecraft's Pack.
package net.minecraft.server.packs.repository;

import java.io.InputStream;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public record Pack(String id, Component title, boolean required, PackType type, Position position, PackSource source) {
    public enum Position { TOP, BOTTOM }
    public interface ResourcesSupplier { PackResources open(String id); }

    /** Null when the resources hold no readable pack.mcmeta. */
    @Nullable
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources,
                                 PackType type, Position position, PackSource source) {
        // Only checks that pack.mcmeta opens, while Minecraft also reads its pack section and
        // gives null when that is missing or malformed.
        try (PackResources pack = resources.open(id); InputStream in = pack.getRootResource("pack.mcmeta")) {
            if (in == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return new Pack(id, title, required, type, position, source);
    }
}
