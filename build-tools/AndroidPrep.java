/*
 * Build step of the project (run by exec-maven-plugin before compiling; see pom.xml and README):
 *  1. unpacks each AAR: classes.jar and libs/*.jar into target/classes (test-only AARs into
 *     target/test-classes), Jetifying the pre-AndroidX ones, and its res/ (rewritten for aapt v1);
 *  2. pins every resource of src/main/res to the id the committed R classes give it (public.xml),
 *     links all res with Debian's aapt v1 into target/resources.ap_;
 *  3. writes the libraries' R classes from the linked R.txt, and the Robolectric test config.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    /**
     * Artifact names whose jars go through Jetifier before unpacking. They are matched against the
     * AAR file name after unpackAars strips the version, so the hyphens inside a name such as
     * "refresh-layout-kernel" must stay as they are.
     */
    static final Set<String> JETIFY = Set.of("refresh-layout-kernel", "logger");
    static final String APP_PACKAGE = "com.bratetra.pilotpro";
    /**
     * R sources under src/main/java that committedIds reads, in this order. For attr the first
     * file that gives a name wins (putIfAbsent). For every other type a later file overwrites an
     * earlier one (put).
     */
    static final String[] COMMITTED_R = {
        "com/bratetra/pilotpro/R.java", "com/bratetra/common/R.java", "com/bratetra/lib_amap/R.java"};

    /**
     * main sets these once, before any step runs, and every other method reads them, so no method
     * here can be called on its own first.
     */
    static Path base, target, javaSrc, res;

    /**
     * args[0] is the project root and args[1] is the framework jar that aapt gets via -I. The
     * steps must run in this order: aar-res must exist before it is scanned, generated-res must
     * exist before link reads it, and aapt-gen/R.txt must exist before the library R classes are
     * written.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        target = base.resolve("target");
        javaSrc = base.resolve("src/main/java");
        res = base.resolve("src/main/res");
        unpackAars();
        // Merges type -> names over every unpacked AAR res folder. Tree collections keep the order
        // sorted, so public.xml is the same on every run. writePublicXml uses this only for types
        // the project lacks.
        Map<String, Set<String>> libTypes = new TreeMap<>();
        for (Path d : list(target.resolve("aar-res"), ""))
            for (var e : resources(d.resolve("res")).entrySet())
                libTypes.computeIfAbsent(e.getKey(), k -> new TreeSet<>()).addAll(e.getValue());
        writePublicXml(libTypes);
        link(frameworkRes);
        writeLibraryRClasses();
        writeTestConfig();
    }

    // ---------------------------------------------------------------- 1. AARs

    static void unpackAars() throws Exception {
        // The stamp is written only after every AAR is done, so an interrupted run unpacks
        // everything again. Once the stamp exists, the whole step is skipped until target is
        // removed.
        Path stamp = target.resolve("aar-res/.done");
        if (Files.exists(stamp)) return;
        Path main = target.resolve("aars/main"), all = target.resolve("aars/all");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        for (Path aar : list(all, ".aar")) {
            String file = aar.getFileName().toString();
            String name = file.substring(0, file.length() - 4);
            // An AAR that appears in aars/all but not in aars/main is test-only. It adds classes
            // to test-classes, and the !testOnly guards keep its res, R.txt and manifest out of
            // linking and out of the library R classes.
            boolean testOnly = !Files.exists(main.resolve(file));
            Path dest = testOnly ? testClasses : classes;
            // Cuts from the first hyphen that is followed by a digit, so the version suffix goes
            // and inner hyphens stay.
            String artifact = name.replaceAll("-\\d.*$", "");
            Path resOut = target.resolve("aar-res/" + name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // The jar entry is copied to a real file because both ZipFile and Jetifier
                        // work on files, not streams.
                        Path jar = Files.createTempFile("aar", ".jar");
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, jar, StandardCopyOption.REPLACE_EXISTING);
                        }
                        if (JETIFY.contains(artifact)) jar = jetify(jar);
                        unzipClasses(jar, dest);
                    } else if (!testOnly && n.startsWith("res/")) {
                        // Only XML under res/ is rewritten. Other res files, such as images, are
                        // written byte for byte.
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) data = rewriteRes(n, data);
                        Path to = resOut.resolve(n);
                        Files.createDirectories(to.getParent());
                        Files.write(to, data);
                    } else if (!testOnly && (n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        Files.createDirectories(resOut);
                        Files.write(resOut.resolve(n), zip.getInputStream(e).readAllBytes());
                    }
                }
            }
        }
        // The directory is created here too, because when no AAR has res, aar-res would not exist
        // yet.
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, "");
    }

    /**
     * Uses Jetifier's default mapping config. The flags of createProcessor3 and transform2 are
     * passed by position exactly as shown.
     */
    static Path jetify(Path jar) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        Path out = Files.createTempFile("jetified", ".jar");
        // createTempFile only gives a unique path. The empty file is removed so the transform
        // writes the output there itself.
        Files.delete(out);
        processor.transform2(Set.of(new FileMapping(jar.toFile(), out.toFile())), true, false);
        return out;
    }

    /**
     * Merges every entry into dest, and a later jar overwrites a same-named entry from an earlier
     * one. The jar manifest, module-info and signature files are skipped because dest is a merged
     * class tree, not a single jar.
     */
    static void unzipClasses(Path jar, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                Path to = dest.resolve(n);
                Files.createDirectories(to.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** aapt v1 reads what aapt2 writes only after three rewrites. */
    static byte[] rewriteRes(String name, byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        // Example for values files: <id name="a"/> becomes <item type="id" name="a"/>, and <attr
        // name="android:text" format="string"/> loses its format, whichever order its two
        // attributes come in.
        if (name.startsWith("res/values")) {
            s = s.replaceAll("<id(\\s)", "<item type=\"id\"$1").replace("</id>", "</item>");
            s = s.replaceAll("(<attr\\s+name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]*\")", "<attr $1");
        } else {
            // Example for other XML: "@id/a" becomes "@+id/a", so the id is declared where it is
            // used. resources() then also counts these ids.
            s = s.replace("\"@id/", "\"@+id/");
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- 2. ids and link

    /** type -> name -> id, from the committed R classes (styleable arrays under "styleable[]"). */
    static Map<String, Map<String, Integer>> committedIds() throws IOException {
        // Reads the R sources as text with regexes; nothing is compiled.
        Map<String, Map<String, Integer>> ids = new TreeMap<>();
        Pattern cls = Pattern.compile("class (\\w+) \\{");
        Pattern intField = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)\\s*;");
        Pattern arrField = Pattern.compile("static final int\\[\\] (\\w+)\\s*=\\s*\\{([^}]*)\\}", Pattern.DOTALL);
        Pattern idxField = Pattern.compile("static final int (\\w+)\\s*=\\s*(\\d+)\\s*;");
        for (String r : COMMITTED_R) {
            String text = Files.readString(javaSrc.resolve(r));
            Matcher m = cls.matcher(text);
            List<int[]> starts = new ArrayList<>();
            List<String> names = new ArrayList<>();
            // Records where each class header ends. The body of class i runs up to the next
            // header, or to the end of the file for the last one. The outer class R is skipped.
            while (m.find()) { starts.add(new int[]{m.end()}); names.add(m.group(1)); }
            for (int i = 0; i < names.size(); i++) {
                String type = names.get(i);
                if (type.equals("R")) continue;
                int from = starts.get(i)[0], to = i + 1 < names.size() ? starts.get(i + 1)[0] : text.length();
                String body = text.substring(from, to);
                // Styleable arrays hold attr ids, and the index fields give their positions.
                // Example: Foo = {0x7f040001, 0x01010034}, Foo_bar = 0 and Foo_android_text = 1
                // yield only attr bar = 0x7f040001.
                if (type.equals("styleable")) {
                    Map<String, Integer> index = new HashMap<>();
                    Matcher im = idxField.matcher(body);
                    while (im.find()) index.put(im.group(1), Integer.parseInt(im.group(2)));
                    Matcher am = arrField.matcher(body);
                    while (am.find()) {
                        String[] vals = am.group(2).trim().split("\\s*,\\s*");
                        String prefix = am.group(1) + "_";
                        for (Map.Entry<String, Integer> e : index.entrySet()) {
                            if (!e.getKey().startsWith(prefix)) continue;
                            String attr = e.getKey().substring(prefix.length());
                            // Framework attrs (android_) and indices past the end of the array are
                            // skipped.
                            if (attr.startsWith("android_") || e.getValue() >= vals.length) continue;
                            int id = Integer.decode(vals[e.getValue()]);
                            // Only ids with top byte 0x7f, the app package, are kept. Framework
                            // attr ids are not pinned.
                            if ((id >>> 24) == 0x7f)
                                ids.computeIfAbsent("attr", k -> new TreeMap<>()).putIfAbsent(attr, id);
                        }
                    }
                } else {
                    Matcher fm = intField.matcher(body);
                    while (fm.find())
                        ids.computeIfAbsent(type, k -> new TreeMap<>()).put(fm.group(1), (int) Long.parseLong(fm.group(2).substring(2), 16));
                }
            }
        }
        return ids;
    }

    /** type -> names that a res folder defines. */
    static Map<String, Set<String>> resources(Path res) throws Exception {
        Map<String, Set<String>> found = new TreeMap<>();
        if (!Files.isDirectory(res)) return found;
        Pattern plusId = Pattern.compile("@\\+id/(\\w+)");
        for (Path dir : list(res, "")) {
            // The qualifiers are dropped: "drawable-xxhdpi" gives drawable and "values-zh" gives
            // values.
            String dirType = dir.getFileName().toString().split("-")[0];
            for (Path f : list(dir, "")) {
                String fn = f.getFileName().toString();
                if (dirType.equals("values")) {
                    valuesResources(f, found);
                    continue;
                }
                // The name ends at the first dot, so "bg.9.png" gives bg.
                found.computeIfAbsent(dirType, k -> new TreeSet<>()).add(fn.replaceAll("\\..*$", ""));
                // Each @+id/ in a non-values XML file declares an id name. Values files are parsed
                // for elements instead.
                if (fn.endsWith(".xml")) {
                    Matcher m = plusId.matcher(Files.readString(f));
                    while (m.find()) found.computeIfAbsent("id", k -> new TreeSet<>()).add(m.group(1));
                }
            }
        }
        return found;
    }

    static void valuesResources(Path f, Map<String, Set<String>> found) throws Exception {
        // Only direct children of the root are read. The parser is not namespace-aware, so an
        // "android:" prefix stays part of the name text.
        var doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile());
        var nodes = doc.getDocumentElement().getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (!(nodes.item(i) instanceof org.w3c.dom.Element)) continue;
            var e = (org.w3c.dom.Element) nodes.item(i);
            String tag = e.getTagName(), name = e.getAttribute("name");
            // Example: <item type="id" name="x"/> maps to id, <string-array> to array, and <dimen>
            // keeps its own tag as its type.
            String type = switch (tag) {
                case "item" -> e.getAttribute("type");
                case "string-array", "integer-array", "array" -> "array";
                case "declare-styleable" -> "styleable";
                default -> tag;
            };
            // A declare-styleable adds its own (non-android) attr names to attr, and the styleable
            // itself is not recorded.
            if (type.equals("styleable")) {
                var attrs = e.getElementsByTagName("attr");
                for (int j = 0; j < attrs.getLength(); j++) {
                    String a = ((org.w3c.dom.Element) attrs.item(j)).getAttribute("name");
                    if (!a.startsWith("android:")) found.computeIfAbsent("attr", k -> new TreeSet<>()).add(a);
                }
                continue;
            }
            // Elements with no type or no name add nothing.
            if (!type.isEmpty() && !name.isEmpty()) found.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
        }
    }

    static void writePublicXml(Map<String, Set<String>> libTypes) throws Exception {
        Map<String, Map<String, Integer>> committed = committedIds();
        Map<String, Set<String>> project = resources(res);
        Map<String, Integer> typeIds = new TreeMap<>();
        // The type byte is bits 16 to 23 of each committed id: 0x7f0b0012 gives 0x0b.
        for (var e : committed.entrySet())
            for (int id : e.getValue().values()) typeIds.put(e.getKey(), (id >> 16) & 0xff);
        // aapt v1: type 0x01 must be attr, so anim moves to the first free type id (0x02) and keeps
        // its entry numbers; the committed R.anim holds those moved ids (see README).
        typeIds.remove("anim");
        Set<String> allTypes = new TreeSet<>(libTypes.keySet());
        allTypes.addAll(project.keySet());
        // styleable has no entries in the linked table, so no id is pinned for it.
        allTypes.remove("styleable");
        Deque<Integer> free = new ArrayDeque<>();
        // These type bytes are given out, in sorted type-name order, to types with no committed
        // id, and anim is always one of them. If they run out, removeFirst throws.
        for (int t = 2; t < 0x40; t++) if (!typeIds.containsValue(t)) free.add(t);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String type : allTypes) {
            Set<String> names = project.getOrDefault(type, Set.of());
            Map<String, Integer> known = committed.getOrDefault(type, Map.of());
            int pinned = 0;
            int t = typeIds.containsKey(type) ? typeIds.get(type) : free.removeFirst();
            // Only types with a committed id, and anim, pin each project name that the R classes
            // know. A name missing from R is left for aapt to number.
            if (typeIds.containsKey(type) || type.equals("anim")) {
                for (String name : names) {
                    // R field names use '_' where style names use '.', so "Theme.App" is looked up
                    // as Theme_App.
                    Integer id = known.get(name.replace('.', '_'));
                    if (id == null) continue;
                    // Keeps the entry number and sets the package and type bytes. A committed anim
                    // id of 0x7f010003 with t = 0x02 becomes 0x7f020003.
                    id = 0x7f000000 | (t << 16) | (id & 0xffff);
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                    // Each pinned id is also declared in ids.xml, so the name exists as a resource
                    // for its public entry.
                    if (type.equals("id")) ids.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", name));
                    pinned++;
                }
            }
            if (pinned > 0) continue;
            // every type of the linked table needs one pinned entry
            String name = !names.isEmpty() ? names.iterator().next() : libTypes.get(type).iterator().next();
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", type, name, t));
            if (type.equals("id")) ids.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", name));
        }
        pub.append("</resources>\n");
        ids.append("</resources>\n");
        Path values = target.resolve("generated-res/values");
        Files.createDirectories(values);
        Files.writeString(values.resolve("public.xml"), pub);
        Files.writeString(values.resolve("ids.xml"), ids);
    }

    static void link(String frameworkRes) throws Exception {
        Path gen = target.resolve("aapt-gen");
        Files.createDirectories(gen);
        // -m puts R.java under package folders in -J, and --auto-add-overlay lets later -S folders
        // add resources that earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
            "-S", target.resolve("generated-res").toString()));
        // aapt gives earlier -S folders precedence, so generated-res comes first, then the project
        // res, then each AAR's res in sorted order.
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        for (Path d : list(target.resolve("aar-res"), ""))
            if (Files.isDirectory(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // The R.txt written to aapt-gen is what writeLibraryRClasses reads. resources.ap_ is what
        // the test config points to.
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", gen.toString(),
            "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt output goes to the build log, and a non-zero exit stops the build here, before any
        // R class is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    // ---------------------------------------------------------------- 3. R classes, test config

    static void writeLibraryRClasses() throws IOException {
        // R.txt lines look like "int id toolbar 0x7f0a0123" or "int[] styleable Foo { ... }". The
        // split limit of 4 keeps an array value in one piece, and the key here is "id toolbar".
        Map<String, String> linked = new HashMap<>();     // "type name" -> full R.txt line
        for (String l : Files.readAllLines(target.resolve("aapt-gen/R.txt"))) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) linked.put(p[1] + " " + p[2], l);
        }
        Map<String, Map<String, List<String>>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([\\w.]+)\"");
        for (Path d : list(target.resolve("aar-res"), "")) {
            Path txt = d.resolve("R.txt"), manifest = d.resolve("AndroidManifest.xml");
            // An AAR without both R.txt and a manifest with a package attribute gets no R class.
            if (!Files.exists(txt) || !Files.exists(manifest)) continue;
            Matcher m = pkg.matcher(Files.readString(manifest));
            if (!m.find()) continue;
            Map<String, List<String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String l : Files.readAllLines(txt)) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                // Every library symbol takes its value from the linked table, not from the AAR's
                // own R.txt. A symbol the linked table lacks is dropped.
                String line = linked.get(p[1] + " " + p[2]);
                if (line == null) continue;
                List<String> lines = types.computeIfAbsent(p[1], k -> new ArrayList<>());
                // Two AARs with the same package would otherwise repeat a field.
                if (!lines.contains(line)) lines.add(line);
            }
        }
        Path out = target.resolve("generated-sources/r");
        // The whole output tree is removed first, so a package that is gone leaves no old R
        // behind.
        deleteTree(out);
        for (var e : byPackage.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String l : t.getValue()) {
                    String[] p = l.split(" ", 4);
                    // The value is copied as it stands, so "{ 0x7f..., 0x7f... }" becomes an array
                    // initializer.
                    sb.append("    public static ").append(p[0].equals("int[]") ? "final int[] " : "final int ")
                      .append(p[2]).append(" = ").append(p[3]).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            Path f = out.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb);
        }
    }

    /**
     * Robolectric reads this file from the test classpath, and writing it into test-classes puts
     * it there. It points to the project manifest, the linked resources.ap_ and the app package.
     */
    static void writeTestConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
            + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
            + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---------------------------------------------------------------- helpers

    static List<Path> list(Path dir, String suffix) throws IOException {
        // A missing folder gives an empty list. Names starting with '.' are skipped, which keeps
        // the .done stamp out of the aar-res listing. Sorting fixes the order, and the suffix ""
        // matches everything.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(suffix) && !p.getFileName().toString().startsWith("."))
                    .sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order lists each child before its parent, so every folder is empty when
            // it is deleted.
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }
}
