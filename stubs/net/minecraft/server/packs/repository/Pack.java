// Stand-in for Minecraft's Pack: a pack whose root holds a readable pack.mcmeta.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public record Pack(String id, Component title, boolean required, PackType type, Position position, PackSource source) {
    public enum Position { TOP, BOTTOM }
    public interface ResourcesSupplier { PackResources open(String id); }

    /** Null when the resources hold no pack.mcmeta with a "pack" section. */
    @Nullable
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources,
                                 PackType type, Position position, PackSource source) {
        try (PackResources pack = resources.open(id); InputStream in = pack.getRootResource("pack.mcmeta")) {
            if (in == null || !new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().has("pack")) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return new Pack(id, title, required, type, position, source);
    }
}
