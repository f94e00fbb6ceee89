/*
 * Rewrites extracted ammunition recipe JSON files into a data folder tree, replacing each recipe's
 * materials array with one built from a fixed weighted formula. It walks the input folder and keys
 * every file by its top-level folder plus file name. It then looks that key up in a category table
 * and skips files that have no entry. A category names either a template of weighted ingredients
 * or the value "special", which copies the file unchanged. Output lands under a namespace folder
 * taken from a second table, and the number of files written is printed at the end.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmmoAutoBuilder {

    /**
     * One ingredient of a template: only the type "tag" writes a tag entry, any other type writes
     * an item entry, and the ratio scales the recipe's count budget into this ingredient's count.
     */
    static class Mat {
        String id, type;
        double ratio;
        Mat(String id, String type, double ratio) { this.id = id; this.type = type; this.ratio = ratio; }
    }

    /**
     * A weighted ingredient list; its order is the order the entries are written into the new
     * materials array.
     */
    static class Template {
        String label;
        List<Mat> mats;
        Template(String label, List<Mat> mats) { this.label = label; this.mats = mats; }
    }

    public static void main(String[] args) {
        // FORMÜL KATALOĞU
        Map<String, Template> templates = new HashMap<>();
        // Each key here must match a category value used in categoryMap; "special" has no template
        // because those files are copied before any template lookup.
        templates.put("normal", new Template("Normal (FMJ)", Arrays.asList(
                new Mat("forge:ingots/lead", "tag", 1.0),
                new Mat("forge:ingots/copper", "tag", 1.0),
                new Mat("superbwarfare:primer", "item", 0.2),
                new Mat("forge:gunpowder", "tag", 0.5),
                new Mat("immersiveengineering:empty_casing", "item", 0.2)
        )));
        templates.put("ap", new Template("AP (Zırh Delici)", Arrays.asList(
                new Mat("superbwarfare:raw_cemented_carbide_powder", "item", 0.8),
                new Mat("forge:ingots/steel", "tag", 1.2),
                new Mat("superbwarfare:primer", "item", 0.2),
                new Mat("forge:gunpowder", "tag", 0.6),
                new Mat("immersiveengineering:empty_casing", "item", 0.2)
        )));
        templates.put("hp", new Template("JHP (Genişleyen Uçlu)", Arrays.asList(
                new Mat("forge:ingots/lead", "tag", 1.6),
                new Mat("forge:ingots/copper", "tag", 0.5),
                new Mat("superbwarfare:primer", "item", 0.2),
                new Mat("forge:gunpowder", "tag", 0.4),
                new Mat("immersiveengineering:empty_casing", "item", 0.2)
        )));
        templates.put("incendiary", new Template("Yangın (Incendiary)", Arrays.asList(
                new Mat("forge:ingots/iron", "tag", 0.6),
                new Mat("forge:dusts/sulfur", "tag", 1.0),
                new Mat("forge:ingots/copper", "tag", 0.7),
                new Mat("forge:gunpowder", "tag", 0.6),
                new Mat("immersiveengineering:empty_casing", "item", 0.2)
        )));
        templates.put("he", new Template("HE (Patlayıcı)", Arrays.asList(
                new Mat("forge:ingots/steel", "tag", 1.8),
                new Mat("superbwarfare:high_energy_explosives", "item", 1.4),
                new Mat("superbwarfare:primer", "item", 0.25),
                new Mat("forge:ingots/iron", "tag", 1.2),
                new Mat("immersiveengineering:empty_shell", "item", 0.25)
        )));

        // TAM HARİTALANDIRMA MATRİSİ
        Map<String, String> categoryMap = new HashMap<>();
        
        // daffas_arsenal-3.6.0
        categoryMap.put("daffas_arsenal-3.6.0/500.json", "ap");
        categoryMap.put("daffas_arsenal-3.6.0/acp45.json", "hp");
        categoryMap.put("daffas_arsenal-3.6.0/daffas_40mm.json", "he");
        categoryMap.put("daffas_arsenal-3.6.0/elektrikal.json", "incendiary");
        categoryMap.put("daffas_arsenal-3.6.0/water.json", "special");

        // endlessammo-2.0
        String[] eaNormal = {"10g","20g","300blk","3030win","338arc","366tkm","410bore","4g","556x30","602x41","68tvcm","6arc","792x33","9x39"};
        // Keys are built as folder, slash, name, ".json", and matching is exact and
        // case-sensitive; a key put twice keeps only its last category.
        for(String m : eaNormal) categoryMap.put("endlessammo-2.0/"+m+".json", "normal");
        String[] eaAp = {"127x108","127x55","145x114","300winmag","338norma","408cheytac","416barrett","454casull","458hamr","458socom","458winmag","50beowulf","65creedmoor","86blk","950jdj"};
        for(String m : eaAp) categoryMap.put("endlessammo-2.0/"+m+".json", "ap");
        String[] eaHp = {"10mm","17hmr","22hornet","22lr","27kolibri","32acp","357sig","380auto","40sw","44magnum","44special","50gi","58x21","75fk","9x18","9x21"};
        for(String m : eaHp) categoryMap.put("endlessammo-2.0/"+m+".json", "hp");
        categoryMap.put("endlessammo-2.0/20x102.json", "he"); // 20x102 açıkça HE koyuldu

        // lradd-1.20.1-0.3.0
        categoryMap.put("lradd-1.20.1-0.3.0/2mm_ec.json", "ap");
        categoryMap.put("lradd-1.20.1-0.3.0/545x39.json", "normal");
        categoryMap.put("lradd-1.20.1-0.3.0/arrow.json", "special"); // Malzeme bazlı sabit tarif
        categoryMap.put("lradd-1.20.1-0.3.0/flintlock_bullet.json", "normal");
        categoryMap.put("lradd-1.20.1-0.3.0/fusion_cell.json", "special");
        categoryMap.put("lradd-1.20.1-0.3.0/m993.json", "ap");
        categoryMap.put("lradd-1.20.1-0.3.0/nail.json", "special");

        // tacz-1.20.1-1.1.8-hotfix
        String[] taczNormal = {"12g","308","30_06","545x39","556x45","58x42","68x51fury","762x39","762x54","792x57"};
        for(String m : taczNormal) categoryMap.put("tacz-1.20.1-1.1.8-hotfix/"+m+".json", "normal");
        String[] taczAp = {"338","45_70","500mag","50bmg","57x28","762x25"};
        for(String m : taczAp) categoryMap.put("tacz-1.20.1-1.1.8-hotfix/"+m+".json", "ap");
        String[] taczHp = {"22wmr","357mag","45acp","46x30","50ae","9mm"};
        for(String m : taczHp) categoryMap.put("tacz-1.20.1-1.1.8-hotfix/"+m+".json", "hp");
        categoryMap.put("tacz-1.20.1-1.1.8-hotfix/40mm.json", "he");
        categoryMap.put("tacz-1.20.1-1.1.8-hotfix/rpg_rocket.json", "he");

        // Modların Code Identifier (Namespace) İsimleri mapping
        Map<String, String> namespaceMap = new HashMap<>();
        // Input folder names mapped to the namespace folder written under the output root; a
        // folder missing here falls back to its own name.
        namespaceMap.put("daffas_arsenal-3.6.0", "daffas_arsenal");
        namespaceMap.put("endlessammo-2.0", "ea");
        namespaceMap.put("lradd-1.20.1-0.3.0", "lradd");
        namespaceMap.put("tacz-1.20.1-1.1.8-hotfix", "tacz");

        // Both paths are relative, so they resolve against the working directory the program is
        // started from.
        Path inputDir = Paths.get("extracted_ammo_recipes");
        Path outputDir = Paths.get("src", "main", "resources", "data"); // Mod modunda resources/data altına koyulacak

        // Without the input folder nothing is read or written; the program prints a message and
        // ends.
        if (!Files.exists(inputDir)) {
            System.out.println("HATA: 'extracted_ammo_recipes' klasörü bulunamadı!");
            return;
        }

        System.out.println("Otomatik klasorleme ve json uretimi basladi...");
        int count = 0;

        try {
            List<Path> files = new ArrayList<>();
            // Collects regular files at any depth into a list before any processing starts.
            Files.walk(inputDir).filter(Files::isRegularFile).forEach(files::add);

            for (Path file : files) {
                try {
                    // Backslashes become slashes so the key matches categoryMap on systems whose
                    // path separator is a backslash.
                    String relativePath = inputDir.relativize(file).toString().replace("\\", "/");
                    String[] parts = relativePath.split("/");
                    // A file sitting directly in the input root has only one segment and is
                    // skipped; deeper files are keyed by their first two segments only.
                    if (parts.length < 2) continue;

                    String modFolder = parts[0];
                    String fileName = parts[1];
                    String key = modFolder + "/" + fileName;

                    if (!categoryMap.containsKey(key)) continue;
                    String category = categoryMap.get(key);
                    String namespace = namespaceMap.getOrDefault(modFolder, modFolder);

                    // Orijinal JSON içeriğini oku
                    String content = Files.readString(file);

                    // Klasör hiyerarşisini oluştur: /data/TARGET_MOD/recipes/ammo
                    Path outPathDir = outputDir.resolve(namespace).resolve("recipes").resolve("ammo");
                    // Succeeds when the folders already exist, so repeated files for one namespace
                    // share the same target.
                    Files.createDirectories(outPathDir);

                    // arrow, water, nail, fusion_cell için orijinal recipe'i aynen kopyala
                    if (category.equals("special")) {
                        // Special recipes are written verbatim, overwriting any earlier file of
                        // the same name, and still count toward the total.
                        Files.writeString(outPathDir.resolve(fileName), content);
                        count++;
                        continue;
                    }

                    Template tmpl = templates.get(category);

                    // "materials" array'ini bul
                    int arrayStart = content.indexOf("\"materials\"");
                    // The first occurrence of the quoted word materials anywhere in the file is
                    // used; files without it are skipped and not counted.
                    if (arrayStart == -1) continue;
                    int bracketStart = content.indexOf("[", arrayStart);
                    int bracketEnd = -1;
                    int bracketCount = 0;
                    // Tracks bracket depth from the opening bracket until it returns to zero, so
                    // nested arrays stay inside the span. If no bracket follows, the start index
                    // is -1 and charAt throws, which the per-file catch reports.
                    for (int i = bracketStart; i < content.length(); i++) {
                        if (content.charAt(i) == '[') bracketCount++;
                        else if (content.charAt(i) == ']') {
                            bracketCount--;
                            if (bracketCount == 0) { bracketEnd = i; break; }
                        }
                    }

                    // Eski materials array'deki count'ları topla
                    Matcher cm = Pattern.compile("\"count\"\\s*:\\s*(\\d+)").matcher(content.substring(bracketStart, bracketEnd + 1));
                    // Adds up every "count" number inside the old array; entries without a count
                    // add nothing.
                    int totalBudget = 0;
                    while (cm.find()) {
                        totalBudget += Integer.parseInt(cm.group(1));
                    }
                    // A floor of 4 keeps small or countless recipes usable: old counts 1 and 1
                    // give a budget of 4, while counts 3 and 4 keep 7.
                    int finalBudget = Math.max(totalBudget, 4);

                    // Yeni materials array oluştur
                    StringBuilder newMats = new StringBuilder("[\n");
                    for (int i = 0; i < tmpl.mats.size(); i++) {
                        Mat mat = tmpl.mats.get(i);
                        // Each count is budget times ratio divided by 3, rounded, at least 1. With
                        // budget 5 in the normal template, lead at ratio 1.0 gives 5/3 = 1.67,
                        // rounded to 2; primer at ratio 0.2 gives 0.33, which rounds to 0 and is
                        // raised to 1.
                        int mCount = Math.max(1, (int)Math.round(finalBudget * mat.ratio / 3.0));
                        newMats.append("    {\n");
                        newMats.append("      \"item\": {\n");
                        newMats.append(mat.type.equals("tag") ? "        \"tag\": \"" : "        \"item\": \"").append(mat.id).append("\"\n");
                        newMats.append("      },\n");
                        newMats.append("      \"count\": ").append(mCount).append("\n    }");
                        // A comma follows every entry except the last, keeping the array valid
                        // JSON.
                        if (i < tmpl.mats.size() - 1) newMats.append(",");
                        newMats.append("\n");
                    }
                    newMats.append("  ]");

                    // materials array'ini değiştir, geri kalanını aynen bırak
                    String newContent = content.substring(0, bracketStart) + newMats.toString() + content.substring(bracketEnd + 1);

                    Files.writeString(outPathDir.resolve(fileName), newContent);
                    count++;

                } catch (Exception e) {
                    // Any failure on one file is printed with its path and the loop moves on; that
                    // file is not counted.
                    System.out.println("Hata: " + file.toString());
                }
            }
            System.out.println("ISLEM TAMAM! Toplam " + count + " adet mermi JSON dosyasi 'src/main/resources/data/MOD_ADI/recipes/ammo' icine basariyla yerlestirildi.");

        } catch (IOException e) {
            // A failure while walking the input folder prints a stack trace and skips the final
            // summary line.
            e.printStackTrace();
        }
    }
}
