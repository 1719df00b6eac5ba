// Build step run by the pom (generate-sources): puts the classes of every AAR on the class path (target/classes),
// gathers the AARs' resources and runs Debian's aapt over them with src/main/res, writing R.java for the app and
// every package whose R is imported, and the resource APK that Robolectric loads.
import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as one pass from main: AAR extraction, the sweep of stale classes, a scan of the staged
 * sources, aapt, then attribute renumbering of R.java and the APK, then the R classes. The static
 * fields carry state from the earlier steps to the later ones.
 */
public class Resources {
    /**
     * keep compares each resource folder's -vN qualifier against this value, and folders above it
     * are never extracted.
     */
    static final int FRAMEWORK_API = 29; // Debian's framework-res.apk
    // AARs whose resources name libraries that are not on the class path
    static final Pattern SKIP_RES = Pattern.compile("play-services-auth-.*");

    /**
     * args are the target directory, the main source directory that holds AndroidManifest.xml, res
     * and assets, and the framework package that is passed to aapt with -I.
     */
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]), main = Paths.get(args[1]);
        String framework = args[2];
        Path classes = target.resolve("classes"), aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            // Only .aar files are taken, and they are sorted so that extraction order is the same
            // on every run. When two AARs hold the same class name, copyClasses keeps the copy
            // from the first one in this order.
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
        // Extraction is skipped when the stamp still records the same AAR list and classes.list
        // exists. Manifests and R.txt are still read on every run, because packages and
        // libraryRTxt are built fresh in memory.
        boolean fresh = Files.exists(stamp) && Files.exists(list) && Files.readString(stamp).equals(names);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    // Only the manifest's first package attribute is taken. An AAR without one
                    // adds no package and no symbol set.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(manifest).readAllBytes()));
                    if (m.find()) {
                        packages.add(m.group(1));
                        ZipEntry rtxt = zip.getEntry("R.txt");
                        // The set is created even when the AAR has no R.txt, so that package still
                        // gets an R class, but every nested class in it is empty.
                        Set<String> symbols = libraryRTxt.computeIfAbsent(m.group(1), k -> new HashSet<>());
                        if (rtxt != null)
                            for (String line : new String(zip.getInputStream(rtxt).readAllBytes()).split("\n")) {
                                String[] w = line.trim().split("\\s+");
                                // R.txt lines are read as value type, resource type, name and id.
                                // For "int attr foo 0x7f010001" the key is "attr foo", the same
                                // form writeR builds from a type and a field name.
                                if (w.length >= 3) symbols.add(w[1] + " " + w[2]);
                            }
                    }
                }
                if (!fresh) {
                    // Macros from this AAR's values.xml are substituted by filter only into this
                    // AAR's own XML files.
                    Map<String, String> macros = new HashMap<>();
                    ZipEntry values = zip.getEntry("res/values/values.xml");
                    if (values != null) {
                        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(new String(zip.getInputStream(values).readAllBytes(), "UTF-8"));
                        while (m.find()) macros.put(m.group(1), m.group(2));
                    }
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        // The main jar and any bundled jars are unpacked straight into
                        // target/classes, and each entry written is recorded in LIBRARY_FILES for
                        // the stale-class sweep.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            copyClasses(new ZipInputStream(zip.getInputStream(e)), classes);
                        } else if (n.startsWith("assets/") && !e.isDirectory()) {
                            // Assets land under aar-res/<name>/assets and are merged into one
                            // folder just before aapt runs.
                            Path out = res.resolve(n);
                            Files.createDirectories(out.getParent());
                            Files.write(out, zip.getInputStream(e).readAllBytes());
                        } else if (n.startsWith("res/") && !e.isDirectory() && keep(n) && !SKIP_RES.matcher(name).matches()) {
                            // Resources above FRAMEWORK_API, and every resource of an AAR whose
                            // name matches SKIP_RES, are not written, so aapt never sees them.
                            Path out = res.resolve(n);
                            Files.createDirectories(out.getParent());
                            byte[] data = zip.getInputStream(e).readAllBytes();
                            // Only XML is rewritten; other files, such as images, are copied byte
                            // for byte.
                            if (n.endsWith(".xml")) data = filter(new String(data, "UTF-8"), macros).getBytes("UTF-8");
                            Files.write(out, data);
                        }
                    }
                }
            }
            // This also runs when extraction was skipped, so folders extracted on an earlier run
            // still reach aapt.
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res").toString());
            if (Files.isDirectory(res.resolve("assets"))) assetDirs.add(res.resolve("assets"));
        }
        if (!fresh) {
            Files.createDirectories(stamp.getParent());
            // classes.list holds only what copyClasses wrote during this run, which is why it is
            // rewritten only together with a new extraction.
            Files.write(list, LIBRARY_FILES);
            Files.writeString(stamp, names);
        }
        // the app's classes of an earlier build go, so that a file now left out cannot be satisfied by its old classes
        Set<String> keep = new HashSet<>(Files.readAllLines(list));
        try (Stream<Path> s = Files.walk(classes)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String n = p.getFileName().toString();
                // R.class and R$ inner classes are spared because writeR compiles them and skips
                // recompiling while its hash is unchanged.
                if (!keep.contains(classes.relativize(p).toString()) && !n.equals("R.class") && !n.startsWith("R$")) Files.delete(p);
            }
        }
        // packages whose R the staged sources import, and the highest 0x7f04 number they name (renumberAttrs)
        Pattern imp = Pattern.compile("^import\\s+([\\w.]+)\\.R;?\\s*$", Pattern.MULTILINE);
        // Hex literals are matched by their low four digits, along with certain decimal literals.
        // Each match is parsed to an id, and the high-half test keeps only ids in the 0x7f04
        // block.
        Pattern number = Pattern.compile("\\b(?:0x7f04([0-9a-fA-F]{4})|(21309\\d{5}|21310[0-3]\\d{4}))\\b");
        try (Stream<Path> s = Files.walk(target.resolve("staged"))) {
            for (Path p : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))::iterator) {
                String text = Files.readString(p);
                Matcher m = imp.matcher(text);
                while (m.find()) packages.add(m.group(1));
                m = number.matcher(text);
                while (m.find()) {
                    // For example, 0x7f040012 gives entry 0x12, so attrShift becomes at least
                    // 0x13, one past the highest entry named.
                    int id = m.group(1) != null ? 0x7f040000 | Integer.parseInt(m.group(1), 16) : Integer.parseInt(m.group(2));
                    if ((id >> 16) == 0x7f04) attrShift = Math.max(attrShift, (id & 0xffff) + 1);
                }
            }
        }
        // aapt writes the raw R.java under aapt-r. It is renumbered in place there, and only after
        // that does writeR read it.
        Path raw = target.resolve("aapt-r");
        Files.createDirectories(raw);
        // -m lays R.java out in package folders under -J, -F writes the resource APK, and
        // --auto-add-overlay lets a later -S folder add resources that the earlier folders lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", framework, "-J", raw.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Path own = main.resolve("res");
        // The app's own res goes first, because aapt gives the leftmost -S folder precedence when
        // a resource is defined twice.
        if (Files.isDirectory(own)) { cmd.add("-S"); cmd.add(own.toString()); }
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        // aapt takes one assets folder: the app's assets and the libraries' (ThreeTen's time-zone data, ...)
        Path assets = target.resolve("assets");
        // The app's assets are copied last, so with REPLACE_EXISTING they win over a library asset
        // at the same path. Among libraries, the later AAR in sorted order wins.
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
        // aapt's output goes straight to this process's console, and a non-zero exit stops the
        // build before anything is renumbered.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // This must run before writeR, which reads the renumbered R.java. The main
        // res/values/public.xml must exist, since it is read without a check.
        renumberAttrs(target, raw.resolve(APP.replace('.', '/') + "/R.java"), own.resolve("values/public.xml"));
        writeR(raw.resolve(APP.replace('.', '/') + "/R.java"), target, packages, libraryRTxt);
    }

    /**
     * This package's R.java is the one aapt writes. The package is always in packages and has no
     * R.txt set, so it gets the full R.
     */
    static final String APP = "io.moj.mobile.android.fleet";

    // aapt (v1) numbers attributes 0x7f01xxxx and has animators at 0x7f04xxxx, while the code names theme attributes
    // by 0x7f04xxxx numbers: the two types trade numbers in the APK and in R. Attributes that public.xml pins keep their
    // entry number; the others move past every 0x7f04 number the sources name, so that no such number reaches an
    // attribute that the code does not mean. attrShift is read from the staged sources in main.
    static Set<Integer> pinnedAttrs = new HashSet<>();
    /**
     * attrShift stays 0 when no staged source names a 0x7f04 number, and in that case unpinned
     * attributes keep their entry numbers.
     */
    static int attrShift;

    /**
     * Example with attrShift 0x13: an unpinned 0x7f010002 becomes 0x7f040015, a pinned 0x7f010002
     * becomes 0x7f040002, and 0x7f040007 becomes 0x7f010007. Ids outside package 0x7f, and all
     * other types, are returned unchanged.
     */
    static int renumber(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >> 16) & 0xff, entry = id & 0xffff;
        if (type == 4) return 0x7f010000 | entry;
        if (type == 1) return 0x7f040000 | (pinnedAttrs.contains(entry) ? entry : entry + attrShift);
        return id;
    }

    static void renumberAttrs(Path target, Path appR, Path publicXml) throws IOException {
        // Pins are the low four hex digits of the attr ids in public.xml, and only lowercase
        // 0x7f01 ids match.
        Matcher pin = Pattern.compile("<public type=\"attr\" name=\"\\w+\" id=\"0x7f01([0-9a-f]{4})\"").matcher(Files.readString(publicXml));
        while (pin.find()) pinnedAttrs.add(Integer.parseInt(pin.group(1), 16));
        // Every 0x7f01 and 0x7f04 literal in R.java, including those inside styleable arrays, is
        // rewritten in place as eight lowercase hex digits.
        Matcher m = Pattern.compile("0x7f0[14][0-9a-f]{4}").matcher(Files.readString(appR));
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, String.format("0x%08x", renumber(Integer.parseUnsignedInt(m.group().substring(2), 16))));
        Files.writeString(appR, m.appendTail(sb).toString());
        Path apk = target.resolve("resources.ap_"), out = target.resolve("resources.ap_.tmp");
        try (ZipFile zip = new ZipFile(apk.toFile()); ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                // The buffer wraps data itself, so renumberXml's in-place writes change the bytes
                // written out below. renumberTable returns a new array instead, because the
                // attribute chunks grow.
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) data = renumberTable(b);
                else if (data.length > 8 && b.getShort(0) == 0x0003) renumberXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // ZipOutputStream needs the size and CRC before a STORED entry's data, while
                // deflated entries get theirs from the stream.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCrc(crc.getValue());
                }
                zos.putNextEntry(n);
                zos.write(data);
                zos.closeEntry();
            }
        }
        // The new APK replaces the old one only after both zip streams are closed.
        Files.move(out, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    // a Res_value (size, 0, type, data) at i: references and attribute references are renumbered
    static void renumberValue(ByteBuffer b, int i) {
        // The type byte sits at offset 3 and the 32-bit data at offset 4. Since renumber returns
        // non-app ids unchanged, framework references pass through as they were.
        int type = b.get(i + 3) & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(i + 4, renumber(b.getInt(i + 4)));
    }

    // compiled XML: the attribute ids of the resource map, the attributes' and texts' values
    static void renumberXml(ByteBuffer b) {
        // This walks the chunks after the file header by their size fields. Every edit is made in
        // place and no chunk changes size, so all offsets stay valid.
        for (int at = b.getShort(2); at < b.limit(); at += b.getInt(at + 4)) {
            int type = b.getShort(at), header = b.getShort(at + 2);
            // The resource map is a plain int array running to the end of the chunk, and every int
            // in it goes through renumber.
            if (type == 0x0180)
                for (int i = at + header; i < at + b.getInt(at + 4); i += 4) b.putInt(i, renumber(b.getInt(i)));
            else if (type == 0x0102) {
                // The element's extension gives the first attribute's offset, the attribute size
                // and the count, and each attribute's typed value starts 12 bytes into the
                // attribute.
                int ext = at + header, start = b.getShort(ext + 8), size = b.getShort(ext + 10), count = b.getShort(ext + 12);
                for (int k = 0; k < count; k++) renumberValue(b, ext + start + k * size + 12);
            } else if (type == 0x0104) renumberValue(b, at + header + 4);
        }
    }

    // resources.arsc: types 1 and 4 trade ids and names, every reference is renumbered, and the attributes' entry
    // offsets are laid out again at their new entry numbers
    static byte[] renumberTable(ByteBuffer b) throws IOException {
        ByteArrayOutputStream table = new ByteArrayOutputStream();
        int tableHeader = b.getShort(2);
        // The table header is copied unchanged. Its size field is corrected at the end, once the
        // packages' new lengths are known.
        table.write(b.array(), 0, tableHeader);
        for (int at = tableHeader; at < b.limit(); at += b.getInt(at + 4)) {
            // Only package chunks are rebuilt; any other top-level chunk is copied as it is.
            if (b.getShort(at) != 0x0200) { table.write(b.array(), at, b.getInt(at + 4)); continue; }
            ByteArrayOutputStream pkg = new ByteArrayOutputStream();
            int header = b.getShort(at + 2), end = at + b.getInt(at + 4);
            // The type string pool's offset is read from the package header. Types 1 and 4 are the
            // pool's first and fourth names, so swapping those two offsets swaps the names.
            int typeStrings = at + b.getInt(at + 268);
            int offsets = typeStrings + b.getShort(typeStrings + 2);
            int first = b.getInt(offsets);
            // The swap is made in b before the chunks are walked, so the type string pool is
            // copied out already changed.
            b.putInt(offsets, b.getInt(offsets + 12));
            b.putInt(offsets + 12, first);
            // This clears bit 0 of the pool's flags word, the sorted flag in the standard format,
            // since the swap leaves the names out of order.
            b.putInt(typeStrings + 16, b.getInt(typeStrings + 16) & ~1);
            pkg.write(b.array(), at, header);
            for (int c = at + header; c < end; c += b.getInt(c + 4)) {
                int type = b.getShort(c), chunkHeader = b.getShort(c + 2), size = b.getInt(c + 4);
                if (type != 0x0201 && type != 0x0202) { pkg.write(b.array(), c, size); continue; }
                // In both chunk kinds the type id byte is at offset 8 and the entry count at
                // offset 12. The id is swapped in place before the chunk is copied.
                int id = b.get(c + 8) & 0xff, count = b.getInt(c + 12);
                b.put(c + 8, (byte) (id == 1 ? 4 : id == 4 ? 1 : id));
                // In a type chunk the start of the entry data is stored at offset 16. In a spec
                // chunk the flags array after the header plays that part, so both kinds can be
                // rebuilt the same way.
                int entries = type == 0x0201 ? b.getInt(c + 16) : chunkHeader + count * 4;
                if (type == 0x0201)
                    for (int k = 0; k < count; k++) {
                        int offset = b.getInt(c + chunkHeader + k * 4);
                        // An offset of -1 marks an entry that is absent in this configuration.
                        if (offset == -1) continue;
                        int e = c + entries + offset;
                        // With flag bit 0 clear, the entry is simple and a single value follows
                        // its header. Otherwise it is a bag, with a parent at offset 8, a count at
                        // 12, and 12-byte items of key and value.
                        if ((b.getShort(e + 2) & 1) == 0) { renumberValue(b, e + b.getShort(e)); continue; }
                        b.putInt(e + 8, renumber(b.getInt(e + 8)));
                        // a bag's items stay sorted by their (renumbered) keys
                        List<byte[]> items = new ArrayList<>();
                        for (int n = 0, map = e + b.getShort(e); n < b.getInt(e + 12); n++, map += 12) {
                            b.putInt(map, renumber(b.getInt(map)));
                            renumberValue(b, map + 4);
                            items.add(Arrays.copyOfRange(b.array(), map, map + 12));
                        }
                        items.sort((x, y) -> Integer.compareUnsigned(ByteBuffer.wrap(x).order(ByteOrder.LITTLE_ENDIAN).getInt(0),
                                ByteBuffer.wrap(y).order(ByteOrder.LITTLE_ENDIAN).getInt(0)));
                        // The items are written back over the same bytes, so the bag keeps its
                        // size.
                        for (int n = 0; n < items.size(); n++) b.put(e + b.getShort(e) + n * 12, items.get(n));
                    }
                // Only the chunks of old type 1, the attributes, change layout, because their
                // entry numbers move; animators keep theirs.
                if (id != 1) { pkg.write(b.array(), c, size); continue; }
                int newCount = 0;
                // The new count is one past the highest new entry. For example, with count 3,
                // attrShift 0x20 and entry 1 pinned, the entries go to 0x20, 1 and 0x22, so the
                // new count is 0x23.
                for (int k = 0; k < count; k++) newCount = Math.max(newCount, (renumber(0x7f010000 | k) & 0xffff) + 1);
                int[] slots = new int[newCount];
                // Entry numbers that nothing maps to stay empty: -1 marks an absent entry in a
                // type chunk, and 0 means no flags in a spec chunk.
                Arrays.fill(slots, type == 0x0201 ? -1 : 0);
                for (int k = 0; k < count; k++) slots[renumber(0x7f010000 | k) & 0xffff] = b.getInt(c + chunkHeader + k * 4);
                int newEntries = chunkHeader + newCount * 4;
                ByteBuffer head = ByteBuffer.allocate(newEntries).order(ByteOrder.LITTLE_ENDIAN);
                head.put(b.array(), c, chunkHeader);
                // The chunk grows by as much as the offset table grows, and a type chunk's entry
                // data start moves to the end of the new table. The entry data is then copied
                // unchanged, since its offsets are relative to that start.
                head.putInt(4, newEntries + size - entries).putInt(12, newCount);
                if (type == 0x0201) head.putInt(16, newEntries);
                for (int k = 0; k < newCount; k++) head.putInt(chunkHeader + k * 4, slots[k]);
                pkg.write(head.array());
                pkg.write(b.array(), c + entries, size - entries);
            }
            byte[] bytes = pkg.toByteArray();
            // The package size is set last, after its chunks may have grown; the table size is set
            // the same way below.
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).putInt(4, bytes.length);
            table.write(bytes);
        }
        byte[] bytes = table.toByteArray();
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).putInt(4, bytes.length);
        return bytes;
    }

    // R of every package from the app's R: a library's R holds the symbols of its R.txt, the app's packages all of them.
    // Compiled here, once per change, so that the compilers read classes instead of a hundred copies of the sources.
    static void writeR(Path appR, Path target, Set<String> packages, Map<String, Set<String>> libraryRTxt) throws Exception {
        String src = Files.readString(appR);
        Path stamp = target.resolve("r-classes.hash");
        String hash = Integer.toHexString((src + packages + "navigation").hashCode());
        // R is rebuilt only when the renumbered R.java or the package set changes. The hash is
        // written only after javac succeeds, so a failed compile is tried again on the next run.
        if (Files.exists(stamp) && Files.readString(stamp).equals(hash)) return;
        Map<String, List<String[]>> types = new LinkedHashMap<>(); // type -> [name, declaration]
        Matcher cls = Pattern.compile("public static final class (\\w+) \\{").matcher(src);
        // Each field becomes its name, its Java type (int or int[]) and its initializer with
        // whitespace collapsed. Fields are kept in source order, so a styleable array is followed
        // by its index fields.
        Pattern field = Pattern.compile("public static final (int(?:\\[\\])?) (\\w+)\\s*=\\s*([^;]+);", Pattern.DOTALL);
        List<Integer> starts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (cls.find()) { starts.add(cls.end()); names.add(cls.group(1)); }
        for (int i = 0; i < starts.size(); i++) {
            // A class's body runs to the next class header, so each field is assigned to the class
            // declared above it.
            String body = src.substring(starts.get(i), i + 1 < starts.size() ? starts.get(i + 1) : src.length());
            List<String[]> fields = new ArrayList<>();
            Matcher f = field.matcher(body);
            while (f.find()) fields.add(new String[]{f.group(2), f.group(1), f.group(3).replaceAll("\\s+", " ").trim()});
            types.put(names.get(i), fields);
        }
        sortStyleables(types.get("styleable"));
        lStar(types.get("styleable"));
        // aapt (v1) has no navigation type: the graphs stay in res/xml, and R.navigation mirrors R.xml
        if (types.containsKey("xml")) types.put("navigation", types.get("xml"));
        Path out = target.resolve("generated-sources/r");
        // Old generated sources are deleted first, so a package that is no longer listed leaves no
        // R behind.
        deleteTree(out);
        List<File> files = new ArrayList<>();
        for (String pkg : packages) {
            // null means a package without an AAR manifest, such as the app or a package that is
            // only imported; it gets every field, as final. A library package gets only its R.txt
            // symbols, as non-final fields.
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
            // The R classes are compiled into target/classes, where the stale-class sweep in main
            // spares R.class and R$ files.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", target.resolve("classes").toString(), "--release", "17", "-nowarn"),
                    null, fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IllegalStateException("R classes did not compile");
        }
        Files.writeString(stamp, hash);
    }

    // a styleable array stays in ascending order after renumberAttrs: the array is sorted again and its index fields,
    // which follow it, are pointed at their attributes' new places
    static void sortStyleables(List<String[]> styleable) {
        for (int i = 0; i < styleable.size(); i++) {
            String body = styleable.get(i)[2].replaceAll("[{}\\s]", "");
            // An int[] with nothing between its braces is skipped, as are plain int fields, which
            // the array before them handles.
            if (!styleable.get(i)[1].equals("int[]") || body.isEmpty()) continue;
            List<String> ids = Arrays.asList(body.split(","));
            List<String> sorted = new ArrayList<>(ids);
            sorted.sort(Comparator.comparingLong(Long::decode));
            styleable.get(i)[2] = "{ " + String.join(", ", sorted) + " }";
            for (int j = i + 1; j < styleable.size() && styleable.get(j)[1].equals("int"); j++)
                styleable.get(j)[2] = String.valueOf(sorted.indexOf(ids.get(Integer.parseInt(styleable.get(j)[2]))));
        }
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
            // Only the first ColorStateListItem array is changed.
            return;
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order visits every file before the folder that holds it, so each folder
            // is already empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    // resource folders that need a newer framework than Debian's are left out
    static boolean keep(String name) {
        // Example: res/values-v31/values.xml is dropped because 31 > 29, while
        // res/drawable-v21/x.xml and any folder without -vN are kept. Only the first -vN in the
        // name counts.
        Matcher m = Pattern.compile("-v(\\d+)(/|-)").matcher(name);
        return !(m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API);
    }

    // what aapt (v1) and Debian's framework (API 29) do not read: the lStar attribute, <id> tags, macros,
    // formats given again for android: attributes
    static String filter(String xml, Map<String, String> macros) {
        // References written as "@id/" become "@+id/", so an id that is used before it is declared
        // still gets created. The macro definitions are removed here, but their uses are resolved
        // below.
        xml = xml.replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                .replaceAll("<item name=\"android:lStar\">[^<]*</item>", "")
                .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "")
                .replaceAll("\"@id/", "\"@+id/")
                .replaceAll("<dimen name=\"([^\"]+)\">([\\d.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        // Up to five passes resolve macros whose values name other macros. A macro with no value
        // found stays as written, so at most five passes run.
        for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/(\\w+)").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(sb);
            xml = sb.toString();
        }
        return xml;
    }

    /**
     * Holds the entry names copyClasses wrote, in order; they are written to classes.list only
     * after a new extraction.
     */
    static final List<String> LIBRARY_FILES = new ArrayList<>();
    /**
     * Holds the names already written; a later jar's entry with the same name is skipped.
     */
    static final Set<String> COPIED = new HashSet<>();

    static void copyClasses(ZipInputStream in, Path classes) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String n = e.getName();
            // Manifests, module-info classes and versioned entries under META-INF/versions are not
            // copied, while other META-INF files and resources are.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            if (!COPIED.add(n)) continue;
            LIBRARY_FILES.add(n);
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Files.copy reads only the current entry from the ZipInputStream, and the next
            // getNextEntry call moves past it.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
