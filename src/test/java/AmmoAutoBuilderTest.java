/*
 * Runs the AmmoAutoBuilder tool in its own JVM from a temporary project root, then checks its
 * printed text and the exact files it writes. written lists every file under src relative to the
 * root, sorted, so one assertion covers all output; material builds the expected text of one
 * rewritten material entry.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the tool as a user does, from a project root. */
class AmmoAutoBuilderTest {
    static String run(Path root) throws Exception {
        // Uses this JVM's java binary and target/classes, so the tool must be compiled first; the
        // error stream is merged into the returned text.
        Process tool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                Path.of("target/classes").toAbsolutePath().toString(), "AmmoAutoBuilder").directory(root.toFile())
                .redirectErrorStream(true).start();
        return new String(tool.getInputStream().readAllBytes());
    }

    static List<Path> written(Path root) throws Exception {
        // Files.walk would throw on a missing src folder, which here just means nothing was
        // written.
        if (!Files.exists(root.resolve("src"))) {
            return List.of();
        }
        try (Stream<Path> files = Files.walk(root.resolve("src"))) {
            return files.filter(Files::isRegularFile).map(root::relativize).sorted().toList();
        }
    }

    static String material(String key, String id, int count) {
        // Indents four, six and eight spaces, exactly as the tool writes each entry.
        return "    {\n      \"item\": {\n        \"" + key + "\": \"" + id + "\"\n      },\n      \"count\": " + count + "\n    }";
    }

    @Test
    void rewritesListedRecipesWithTheirTemplateAndCopiesSpecialOnes(@TempDir Path root) throws Exception {
        Path in = root.resolve("extracted_ammo_recipes");
        Files.createDirectories(in.resolve("endlessammo-2.0"));
        Files.createDirectories(in.resolve("daffas_arsenal-3.6.0"));
        // A listed recipe: its two materials become the five expected below, while type and result
        // stay as written.
        Files.writeString(in.resolve("endlessammo-2.0/10g.json"), "{\"type\":\"t\",\"materials\":[{\"item\":{\"item\":\"a:b\"},"
                + "\"count\":2},{\"item\":{\"tag\":\"c:d\"},\"count\":4}],\"result\":{\"item\":\"ea:10g\"}}");
        String special = "{\"materials\": [{\"item\": {\"item\": \"minecraft:water_bucket\"}, \"count\": 9}]}\n";
        Files.writeString(in.resolve("daffas_arsenal-3.6.0/water.json"), special);
        // This file and 20g.json must produce no output.
        Files.writeString(in.resolve("endlessammo-2.0/unlisted.json"), "{\"materials\":[]}");
        Files.writeString(in.resolve("endlessammo-2.0/20g.json"), "{\"type\":\"t\"}");

        // Two files are counted: 10g rewritten and water copied.
        assertTrue(run(root).contains("Toplam 2 adet"));
        Path out = Path.of("src/main/resources/data");
        assertEquals(List.of(out.resolve("daffas_arsenal/recipes/ammo/water.json"), out.resolve("ea/recipes/ammo/10g.json")),
                written(root));
        assertEquals(special, Files.readString(root.resolve(out).resolve("daffas_arsenal/recipes/ammo/water.json")));
        // Only the materials array is reformatted, one entry per line; the compact text around it
        // stays as in the input.
        assertEquals("{\"type\":\"t\",\"materials\":[\n" + String.join(",\n", material("tag", "forge:ingots/lead", 2),
                material("tag", "forge:ingots/copper", 2), material("item", "superbwarfare:primer", 1),
                material("tag", "forge:gunpowder", 1), material("item", "immersiveengineering:empty_casing", 1))
                + "\n  ],\"result\":{\"item\":\"ea:10g\"}}", Files.readString(root.resolve(out).resolve("ea/recipes/ammo/10g.json")));
    }

    @Test
    void withoutTheInputFolderItSaysSoAndWritesNothing(@TempDir Path root) throws Exception {
        // The error naming the missing folder must come first, and no src tree may appear.
        assertTrue(run(root).startsWith("HATA: 'extracted_ammo_recipes'"));
        assertEquals(List.of(), written(root));
    }
}
