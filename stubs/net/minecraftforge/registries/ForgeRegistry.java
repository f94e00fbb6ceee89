// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final V defaultValue;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    ForgeRegistry(ResourceKey<Registry<V>> key, V defaultValue) { this.key = key; this.defaultValue = defaultValue; }

    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    public void register(ResourceLocation id, V value) {
        values.put(id, value);
    }

    public V getValue(ResourceLocation id) { return values.getOrDefault(id, defaultValue); }

    public ResourceLocation getKey(V value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    /**
     * Returns the live key set, so removals through it change the registry, whereas Forge hands
     * out an unmodifiable view.
     */
    public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
