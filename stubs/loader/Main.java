// The stand-in loader, playing the game's part: it finds the mod whose modId mods.toml names,
// builds it, registers its event bus subscribers for the client side, fires the registry, setup,
// renderer, pack finder and server starting events, and prints what the mod added.
package loader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public class Main {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod";
    public final IEventBus modBus = new EventBus();
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public final List<Pack> packs = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        int name = List.of(args).indexOf("--username") + 1;
        Main game = load(name > 0 && name < args.length ? args[name] : "Dev");
        ForgeRegistries.ALL.forEach((key, registry) -> System.out.println("Registered " + key.location() + ": "
                + registry.getKeys().stream().map(String::valueOf).collect(Collectors.joining(", "))));
        CreativeModeTab tab = (CreativeModeTab) ForgeRegistries.ALL.get(net.minecraft.core.registries.Registries.f_279569_)
                .getValue(new net.minecraft.resources.ResourceLocation("opdhcore", "example_tab"));
        System.out.println("Tab example_tab: title " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem()
                + ", items " + tab.getDisplayItems().stream().map(s -> s.getItem().toString()).collect(Collectors.joining(", ")));
        System.out.println("Packs added: " + game.packs.stream().map(Pack::id).collect(Collectors.joining(", ")));
    }

    /** Loads the mod from the class path folder that holds META-INF/mods.toml, as the game does at start. */
    public static Main load(String username) throws Exception {
        Path root = Path.of(ClassLoader.getSystemResource("META-INF/mods.toml").toURI()).getParent().getParent();
        String toml = Files.readString(root.resolve("META-INF/mods.toml"));
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml.substring(toml.indexOf("[[mods]]")));
        String modId = id.find() ? id.group(1) : null;
        new Minecraft(new User(username));
        modList(modId, root);
        Main game = new Main();
        // Only classes annotated with @Mod or @Mod.EventBusSubscriber are loaded: Mixin refuses to load a mixin class.
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations == null || node.visibleAnnotations.stream().noneMatch(a -> a.desc.startsWith(MOD))) {
                    continue;
                }
                Class<?> type = Class.forName(node.name.replace('/', '.'));
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) {
                    type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(game.modBus));
                } else if (subscriber != null && List.of(modId, "").contains(subscriber.modid())
                        && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? game.modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        ForgeRegistries.ALL.values().forEach(registry -> game.modBus.post(new RegisterEvent(registry)));
        game.modBus.post(new FMLCommonSetupEvent());
        game.modBus.post(new FMLClientSetupEvent());
        game.modBus.post(game.renderers);
        game.packs.addAll(game.findPacks(PackType.SERVER_DATA));
        game.packs.addAll(game.findPacks(PackType.CLIENT_RESOURCES));
        // ServerStartingEvent is posted during load with no server running; in the game it fires
        // only when a server starts.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        return game;
    }

    public static ModList modList(String modId, Path root) {
        return new ModList(Map.of(modId, () -> path -> root.resolve(String.join("/", path))));
    }

    /** Fires the pack finder event for one pack type and returns the packs its sources give. */
    public List<Pack> findPacks(PackType type) {
        List<RepositorySource> sources = new ArrayList<>();
        modBus.post(new AddPackFindersEvent(type, sources::add));
        List<Pack> found = new ArrayList<>();
        sources.forEach(source -> source.loadPacks(found::add));
        return found;
    }
}
