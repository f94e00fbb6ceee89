// The stand-in loader (stubs/), playing the game's part: it finds the mod whose modId mods.toml
// names, builds it, registers its event bus subscribers for the client side, fires the registry,
// setup, renderer, pack finder and server starting events, and prints what the mod added.
package loader;

import java.net.URI;
import java.nio.file.FileSystems;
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
import net.minecraft.core.registries.Registries;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class Main {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    public final String modId;
    public final IEventBus modBus = new EventBus();
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public final List<Pack> packs = new ArrayList<>();

    private Main(String modId) {
        this.modId = modId;
    }

    public static void main(String[] args) throws Exception {
        String username = "Dev";
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--username")) {
                username = args[i + 1];
            }
        }
        Main game = load(username);
        ForgeRegistries.ALL.forEach((key, registry) -> System.out.println("Registered " + key.location() + ": "
                + registry.getKeys().stream().filter(id -> id.namespace().equals(game.modId)).map(String::valueOf)
                .collect(Collectors.joining(", "))));
        IForgeRegistry<CreativeModeTab> tabs = game.registry(Registries.f_279569_);
        for (var id : tabs.getKeys()) {
            CreativeModeTab tab = tabs.getValue(id);
            System.out.println("Tab " + id + ": title " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem()
                    + ", after " + tab.getTabsBefore().stream().map(k -> k.location().toString()).collect(Collectors.joining(", ")));
            System.out.println("Tab " + id + " items: " + tab.getDisplayItems().stream().map(s -> s.getItem().toString())
                    .collect(Collectors.joining(", ")));
        }
        System.out.println("Packs added: " + game.packs.stream().map(Pack::id).collect(Collectors.joining(", ")));
    }

    /** Loads the mod found on the class path, as the game does at start. */
    public static Main load(String username) throws Exception {
        URI toml = ClassLoader.getSystemResource("META-INF/mods.toml").toURI();
        if (toml.getScheme().equals("jar")) {
            FileSystems.newFileSystem(toml, Map.of());
        }
        Path root = Path.of(toml).getParent().getParent();
        String text = Files.readString(Path.of(toml));
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text.substring(text.indexOf("[[mods]]")));
        if (!modId.find()) {
            throw new IllegalStateException("mods.toml names no modId");
        }
        Main game = new Main(modId.group(1));
        new Minecraft(new User(username));
        modList(game.modId, root);

        // Annotations are read from the class files: Mixin refuses to load a mixin class itself.
        String modClass = null;
        List<String> modBusSubscribers = new ArrayList<>();
        List<String> forgeBusSubscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                String name = node.name.replace('/', '.');
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.desc.equals(MOD) && game.modId.equals(value(annotation, "value", null))) {
                        modClass = name;
                    } else if (annotation.desc.equals(SUBSCRIBER)
                            && List.of(game.modId, "").contains(value(annotation, "modid", ""))
                            && ((List<?>) value(annotation, "value", List.of(new String[] {"", "CLIENT"})))
                            .stream().anyMatch(dist -> ((String[]) dist)[1].equals("CLIENT"))) {
                        String[] bus = (String[]) value(annotation, "bus", new String[] {"", "FORGE"});
                        (bus[1].equals("MOD") ? modBusSubscribers : forgeBusSubscribers).add(name);
                    }
                }
            }
        }
        if (modClass == null) {
            throw new IllegalStateException("No @Mod class for " + game.modId);
        }
        Class.forName(modClass).getConstructor(FMLJavaModLoadingContext.class)
                .newInstance(new FMLJavaModLoadingContext(game.modBus));
        for (String name : modBusSubscribers) {
            game.modBus.register(Class.forName(name));
        }
        for (String name : forgeBusSubscribers) {
            MinecraftForge.EVENT_BUS.register(Class.forName(name));
        }

        ForgeRegistries.ALL.values().forEach(registry -> game.modBus.post(new RegisterEvent(registry)));
        game.modBus.post(new FMLCommonSetupEvent());
        game.modBus.post(new FMLClientSetupEvent());
        game.modBus.post(game.renderers);
        game.packs.addAll(game.findPacks(PackType.SERVER_DATA));
        game.packs.addAll(game.findPacks(PackType.CLIENT_RESOURCES));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        return game;
    }

    /** Makes the mod list: one mod whose files lie under root. */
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

    @SuppressWarnings("unchecked")
    public <T> IForgeRegistry<T> registry(net.minecraft.resources.ResourceKey<?> key) {
        return (IForgeRegistry<T>) ForgeRegistries.ALL.get(key);
    }

    private static Object value(AnnotationNode annotation, String name, Object defaultValue) {
        List<Object> values = annotation.values == null ? List.of() : annotation.values;
        for (int i = 0; i + 1 < values.size(); i += 2) {
            if (values.get(i).equals(name)) {
                return values.get(i + 1);
            }
        }
        return defaultValue;
    }
}
