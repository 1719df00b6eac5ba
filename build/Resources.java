// Build step run by the pom (generate-sources): puts the classes of every AAR on the class path (target/classes),
// gathers the AARs' resources and runs Debian's aapt over them with src/main/res, writing R.java for the app and
// every package whose R is imported, and the resource APK that Robolectric loads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Resources {
    static final int FRAMEWORK_API = 29; // Debian's framework-res.apk
    // AARs whose resources name libraries that are not on the class path
    static final Pattern SKIP_RES = Pattern.compile("play-services-auth-.*");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]), main = Paths.get(args[1]);
        String framework = args[2];
        Path classes = target.resolve("classes"), aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Path stamp = target.resolve("aar-res/.done");
        Set<String> packages = new TreeSet<>();
        packages.add(APP);
        Map<String, Set<String>> libraryRTxt = new HashMap<>();
        List<String> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        Path list = target.resolve("aar-res/classes.list");
        String names = aars + " with assets";
        boolean fresh = Files.exists(stamp) && Files.exists(list) && Files.readString(stamp).equals(names);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(manifest).readAllBytes()));
                    if (m.find()) {
                        packages.add(m.group(1));
                        ZipEntry rtxt = zip.getEntry("R.txt");
                        Set<String> symbols = libraryRTxt.computeIfAbsent(m.group(1), k -> new HashSet<>());
                        if (rtxt != null)
                            for (String line : new String(zip.getInputStream(rtxt).readAllBytes()).split("\n")) {
                                String[] w = line.trim().split("\\s+");
                                if (w.length >= 3) symbols.add(w[1] + " " + w[2]);
                            }
                    }
                }
                if (!fresh) {
                    Map<String, String> macros = new HashMap<>();
                    ZipEntry values = zip.getEntry("res/values/values.xml");
                    if (values != null) {
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(new String(zip.getInputStream(values).readAllBytes(), "UTF-8"));
                        while (m.find()) macros.put(m.group(1), m.group(2));
                    }
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            copyClasses(new ZipInputStream(zip.getInputStream(e)), classes);
                        } else if (n.startsWith("assets/") && !e.isDirectory()) {
                            Path out = res.resolve(n);
                            Files.createDirectories(out.getParent());
                            Files.write(out, zip.getInputStream(e).readAllBytes());
                        } else if (n.startsWith("res/") && !e.isDirectory() && keep(n) && !SKIP_RES.matcher(name).matches()) {
                            Path out = res.resolve(n);
                            Files.createDirectories(out.getParent());
                            byte[] data = zip.getInputStream(e).readAllBytes();
                            if (n.endsWith(".xml")) data = filter(new String(data, "UTF-8"), macros).getBytes("UTF-8");
                            Files.write(out, data);
                        }
                    }
                }
            }
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res").toString());
            if (Files.isDirectory(res.resolve("assets"))) assetDirs.add(res.resolve("assets"));
        }
        if (!fresh) {
            Files.createDirectories(stamp.getParent());
            Files.write(list, LIBRARY_FILES);
            Files.writeString(stamp, names);
        }
        // the app's classes of an earlier build go, so that a file now left out cannot be satisfied by its old classes
        Set<String> keep = new HashSet<>(Files.readAllLines(list));
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String n = p.getFileName().toString();
                if (!keep.contains(classes.relativize(p).toString()) && !n.equals("R.class") && !n.startsWith("R$")) Files.delete(p);
            }
        }
        // packages whose R the staged sources import
        Pattern imp = Pattern.compile("^import\\s+([\\w.]+)\\.R;?\\s*$", Pattern.MULTILINE);
        try (Stream<Path> s = Files.walk(target.resolve("staged"))) {
            for (Path p : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))::iterator) {
                Matcher m = imp.matcher(Files.readString(p));
                while (m.find()) packages.add(m.group(1));
            }
        }
        Path raw = target.resolve("aapt-r");
        Files.createDirectories(raw);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", framework, "-J", raw.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Path own = main.resolve("res");
        if (Files.isDirectory(own)) { cmd.add("-S"); cmd.add(own.toString()); }
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        // aapt takes one assets folder: the app's assets and the libraries' (ThreeTen's time-zone data, ...)
        Path assets = target.resolve("assets");
        if (Files.isDirectory(main.resolve("assets"))) assetDirs.add(main.resolve("assets"));
        for (Path dir : assetDirs)
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path out = assets.resolve(dir.relativize(f).toString());
                    Files.createDirectories(out.getParent());
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        writeR(raw.resolve(APP.replace('.', '/') + "/R.java"), target, packages, libraryRTxt);
    }

    static final String APP = "io.moj.mobile.android.fleet";

    // R of every package from the app's R: a library's R holds the symbols of its R.txt, the app's packages all of them.
    // Compiled here, once per change, so that the compilers read classes instead of a hundred copies of the sources.
    static void writeR(Path appR, Path target, Set<String> packages, Map<String, Set<String>> libraryRTxt) throws Exception {
        String src = Files.readString(appR);
        Path stamp = target.resolve("r-classes.hash");
        String hash = Integer.toHexString((src + packages + "navigation").hashCode());
        if (Files.exists(stamp) && Files.readString(stamp).equals(hash)) return;
        Map<String, List<String[]>> types = new LinkedHashMap<>(); // type -> [name, declaration]
        Matcher cls = Pattern.compile("public static final class (\\w+) \\{").matcher(src);
        Pattern field = Pattern.compile("public static final (int(?:\\[\\])?) (\\w+)\\s*=\\s*([^;]+);", Pattern.DOTALL);
        List<Integer> starts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (cls.find()) { starts.add(cls.end()); names.add(cls.group(1)); }
        for (int i = 0; i < starts.size(); i++) {
            String body = src.substring(starts.get(i), i + 1 < starts.size() ? starts.get(i + 1) : src.length());
            List<String[]> fields = new ArrayList<>();
            Matcher f = field.matcher(body);
            while (f.find()) fields.add(new String[]{f.group(2), f.group(1), f.group(3).replaceAll("\\s+", " ").trim()});
            types.put(names.get(i), fields);
        }
        lStar(types.get("styleable"));
        // aapt (v1) has no navigation type: the graphs stay in res/xml, and R.navigation mirrors R.xml
        if (types.containsKey("xml")) types.put("navigation", types.get("xml"));
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        List<File> files = new ArrayList<>();
        for (String pkg : packages) {
            Set<String> only = libraryRTxt.get(pkg);
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String[]>> t : types.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String[] f : t.getValue())
                    if (only == null || only.contains(t.getKey() + " " + f[0]))
                        sb.append("        public static ").append(only == null ? "final " : "").append(f[1]).append(' ').append(f[0]).append(" = ").append(f[2]).append(";\n");
                sb.append("    }\n");
            }
            Path file = out.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.append("}\n").toString());
            files.add(file.toFile());
        }
        javax.tools.JavaCompiler javac = javax.tools.ToolProvider.getSystemJavaCompiler();
        try (javax.tools.StandardJavaFileManager fm = javac.getStandardFileManager(null, null, null)) {
            boolean ok = javac.getTask(null, fm, null, List.of("-d", target.resolve("classes").toString(), "--release", "17", "-nowarn"),
                    null, fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IllegalStateException("R classes did not compile");
        }
        Files.writeString(stamp, hash);
    }

    // android:lStar (API 31) is unknown to Debian's framework, but androidx.core reads ColorStateListItem_android_lStar:
    // put its real id back into the sorted styleable and shift the indexes after it.
    static void lStar(List<String[]> styleable) {
        final String id = "0x01010647";
        for (String[] f : styleable) {
            if (!f[0].equals("ColorStateListItem")) continue;
            List<String> ids = new ArrayList<>(Arrays.asList(f[2].replaceAll("[{}\\s]", "").split(",")));
            int at = 0;
            while (at < ids.size() && Long.decode(ids.get(at)) < Long.decode(id)) at++;
            ids.add(at, id);
            f[2] = "{ " + String.join(", ", ids) + " }";
            for (String[] g : styleable)
                if (g[0].startsWith("ColorStateListItem_") && Integer.parseInt(g[2]) >= at) g[2] = String.valueOf(Integer.parseInt(g[2]) + 1);
            styleable.add(new String[]{"ColorStateListItem_android_lStar", "int", String.valueOf(at)});
            return;
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    // resource folders that need a newer framework than Debian's are left out
    static boolean keep(String name) {
        Matcher m = Pattern.compile("-v(\\d+)(/|-)").matcher(name);
        return !(m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API);
    }

    // what aapt (v1) and Debian's framework (API 29) do not read: the lStar attribute, <id> tags, macros,
    // formats given again for android: attributes
    static String filter(String xml, Map<String, String> macros) {
        xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                .replaceAll("<item name=\"android:lStar\">[^<]*</item>", "")
                .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
                .replaceAll("\"@id/", "\"@+id/")
                .replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/(\\w+)").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            xml = sb.toString();
        }
        return xml;
    }

    static final List<String> LIBRARY_FILES = new ArrayList<>();

    static void copyClasses(ZipInputStream in, Path classes) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            LIBRARY_FILES.add(n);
            Path out = classes.resolve(n);
            if (Files.exists(out)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(in, out);
        }
    }
}
