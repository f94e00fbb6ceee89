// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final Map<ResourceKey<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();
    /**
     * An unknown id gives null from BLOCKS in this stub, while Forge's block registry falls back
     * to air.
     */
    public static final IForgeRegistry<Block> BLOCKS = create(key("block"), null);
    public static final IForgeRegistry<Item> ITEMS = create(key("item"), Items.f_41852_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create(key("block_entity_type"), null);
    static { create(Registries.f_279569_, null); }

    private static <V> ResourceKey<Registry<V>> key(String name) {
        return ResourceKey.createRegistryKey(new ResourceLocation("minecraft", name));
    }

    private static <V> IForgeRegistry<V> create(ResourceKey<Registry<V>> key, V defaultValue) {
        IForgeRegistry<V> registry = new ForgeRegistry<>(key, defaultValue);
        ALL.put(key, registry);
        return registry;
    }
}
