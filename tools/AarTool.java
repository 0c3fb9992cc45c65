/*
 * Prepares Android library archives and resources for a plain Java build that runs without the
 * Android build tools. The first argument picks a step. unpack extracts each AAR's resource files
 * per archive and merges its jars into one class directory. stage copies a source tree minus a
 * list of files. link rewrites every library's res/ so aapt1 accepts it, runs aapt once over the
 * app and library resources, and writes R.java files for the app and each library package plus a
 * Robolectric properties file. copyCompat records in the static DROPPED map the styleable
 * attributes it removes, and link must run it before Symbols.patchDropped, which restores them
 * with ids taken from the android-all jar.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Small build helper run by exec-maven-plugin in Java's single-file source mode (java tools/AarTool.java ...).
 * unpack <aarFilesDir> <aarOutDir> <classesOutDir>
 *     each X.aar -> aarOutDir/X/{res/**,assets/**,AndroidManifest.xml,R.txt}; classes.jar and libs/*.jar merged into classesOutDir
 * stage <srcDir> <outDir> <excludeList>
 *     copies srcDir to outDir (laid anew) less the files named in excludeList (one path a line, relative to the project; # comments)
 * link <aapt> <frameworkRes> <manifest> <appResDir> <aarOutDirs(: separated)> <rJavaOut> <apkOut> <testConfigOut> <package>
 *     aapt package over app res + every AAR's res (overlays), R.java for the app and every AAR package with resources,
 *     the resources APK, and com/android/tools/test_config.properties for Robolectric (binary resources mode).
 */
public class AarTool {
  public static void main(String[] a) throws Exception {
    // The first argument selects the subcommand, and each subcommand reads the later positions of
    // the same array; an unknown name throws.
    switch (a[0]) {
      case "unpack" -> unpack(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
      case "link" -> link(a);
      case "stage" -> stage(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
      default -> throw new IllegalArgumentException(a[0]);
    }
  }

  static void unpack(Path aars, Path out, Path classes) throws IOException {
    Files.createDirectories(classes);
    Set<String> seen = new HashSet<>();
    List<Path> files;
    // Sorting the archives fixes which jar supplies a class when several AARs contain the same
    // entry, because the first one copied is kept.
    try (Stream<Path> s = Files.list(aars)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
    for (Path aar : files) {
      // Each AAR gets a directory named after its file minus the extension, for example
      // "core-1.0.aar" becomes out/core-1.0.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = out.resolve(name);
      Files.createDirectories(dir);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          // Resource files, assets, the manifest and R.txt are copied as-is into that AAR's own
          // directory, so nothing collides across archives.
          if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
            Path t = dir.resolve(n); Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
          } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            // Nested jars are read as a stream straight from the AAR without first being written
            // to disk.
            try (ZipInputStream jin = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry je; (je = jin.getNextEntry()) != null; ) {
                String jn = je.getName();
                // Skips directories, module descriptors (including versioned ones) and jar
                // signature and manifest files, since these describe one jar and do not fit the
                // merged directory.
                if (je.isDirectory() || jn.equals("module-info.class") || jn.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)")
                    || jn.startsWith("META-INF/versions/") && jn.endsWith("module-info.class")) continue;
                // seen spans all AARs and jars, so a duplicate class path keeps the copy from the
                // earliest archive in sorted order.
                if (!seen.add(jn)) continue; // first wins
                Path t = classes.resolve(jn); Files.createDirectories(t.getParent());
                // Copies only the current entry, because the ZipInputStream is positioned at that
                // entry's bytes.
                Files.copy(jin, t, StandardCopyOption.REPLACE_EXISTING);
              }
            }
          }
        }
      }
    }
    System.out.println("[AarTool] unpacked " + files.size() + " AARs, " + seen.size() + " class-jar entries");
  }

  /**
   * Builds a fresh copy of src in out that leaves out every excluded relative path.
   */
  static void stage(Path src, Path out, Path list) throws IOException {
    Set<String> excluded = new HashSet<>();
    if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
      // Removes a trailing comment and whitespace, so "com/x/A.java # old" becomes "com/x/A.java",
      // and a pure comment line becomes empty and is ignored.
      l = l.replaceFirst("#.*", "").trim();
      // The list may give project-relative paths, so "src/main/java/com/x/A.java" is reduced to
      // "com/x/A.java" to match paths taken relative to src.
      if (!l.isEmpty()) excluded.add(l.replaceFirst("^src/main/java/", ""));
    }
    if (Files.exists(out)) try (Stream<Path> w = Files.walk(out)) {
      // Reverse order deletes files before the directories that hold them. Without this, deleting
      // a non-empty directory would fail.
      for (Path d : w.sorted(Comparator.reverseOrder()).toList()) Files.delete(d);
    }
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        // Backslashes are turned into slashes so that Windows paths match the slash-separated
        // entries in the list.
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (excluded.contains(rel)) continue;
        Path t = out.resolve(rel); Files.createDirectories(t.getParent());
        // No replace option is needed because out was emptied above.
        Files.copy(f, t); n++;
      }
    }
    System.out.println("[AarTool] staged " + n + " source files, " + excluded.size() + " excluded");
  }

  /**
   * Captures the package attribute value from a manifest.
   */
  static final Pattern PKG = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

  /**
   * Arguments run from a[1] to a[10]. a[5] holds colon-separated roots, and each root contains one
   * unpacked AAR directory per library.
   */
  static void link(String[] a) throws Exception {
    String aapt = a[1], framework = a[2], manifest = a[3], appRes = a[4];
    List<Path> libDirs = new ArrayList<>();
    for (String d : a[5].split(":")) {
      // Empty segments and missing roots are skipped, so an empty a[5] yields no libraries.
      if (d.isEmpty() || !Files.isDirectory(Path.of(d))) continue;
      try (Stream<Path> s = Files.list(Path.of(d))) { s.filter(Files::isDirectory).sorted().forEach(libDirs::add); }
    }
    Path rOut = Path.of(a[6]), apk = Path.of(a[7]), testConfig = Path.of(a[8]);
    String appPkg = a[9];
    String androidAll = a[10];
    Files.createDirectories(rOut); Files.createDirectories(apk.getParent()); Files.createDirectories(testConfig.getParent());
    Path scratch = apk.getParent().resolve("aapt-out");
    Files.createDirectories(scratch);
    // --output-text-symbols writes R.txt into scratch, where it is read back after aapt finishes.
    // --auto-add-overlay lets the library -S directories add new resources, not only override
    // existing ones.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
        "--no-version-vectors", "-M", manifest, "-I", framework, "-J", scratch.toString(), "--output-text-symbols", scratch.toString(),
        "-F", apk.toString(), "-S", appRes));
    // The set of attribute names the framework-res knows decides which android: attributes survive
    // the rewriting.
    Set<String> fw = frameworkAttrs(aapt, framework);
    Path compatRoot = apk.getParent().resolve("aar-res-aapt1");
    // Clearing the old rewritten copies keeps files from a previous run, such as those of a
    // removed library, out of this link.
    if (Files.exists(compatRoot)) try (Stream<Path> w = Files.walk(compatRoot)) {
      for (Path d : w.sorted(Comparator.reverseOrder()).toList()) Files.delete(d);
    }
    Map<String, String> macros = new HashMap<>();
    // Macros from all libraries are gathered before any copy, so an @macro reference can resolve
    // to a definition in another library. A later library overrides the same name.
    for (Path lib : libDirs) collectMacros(lib.resolve("res"), macros);
    for (Path lib : libDirs) {
      Path res = lib.resolve("res");
      boolean hasRes = false;
      // A res directory with no entries is not passed to aapt.
      if (Files.isDirectory(res)) try (Stream<Path> s = Files.list(res)) { hasRes = s.findAny().isPresent(); }
      if (!hasRes) continue;
      Path compat = compatRoot.resolve(lib.getFileName()).resolve("res");
      copyCompat(res, compat, fw, macros);
      // aapt gets the rewritten copy, never the library's original res.
      cmd.add("-S"); cmd.add(compat.toString());
    }
    Map<String, Path> libRtxt = new LinkedHashMap<>();
    for (Path lib : libDirs) {
      Path rtxt = lib.resolve("R.txt");
      // An R.txt that is missing or empty means the library declares no resources, so it needs no
      // R class.
      if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0) continue;
      Matcher m = PKG.matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
      // The app package is left out because the app R already holds every symbol. merge keeps the
      // first R.txt when two libraries share a package.
      if (m.find() && !m.group(1).equals(appPkg)) libRtxt.merge(m.group(1), rtxt, (x1, x2) -> x1);
    }
    // The -S count includes the app's own res directory.
    System.out.println("[AarTool] aapt with " + (cmd.stream().filter("-S"::equals).count()) + " res dirs, " + libRtxt.size() + " library R packages");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // aapt's output goes straight to this console. A non-zero exit stops the build before any
    // R.java is written.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: exit " + p.exitValue());
    Symbols table = Symbols.read(scratch.resolve("R.txt"));
    // DROPPED is only complete here, after copyCompat has run for every library above.
    table.patchDropped(DROPPED, androidAll);
    // Deletes rOut itself too. writeR recreates the directories, and the delete stops R.java files
    // of vanished packages from lingering.
    if (Files.exists(rOut)) try (Stream<Path> w = Files.walk(rOut)) { for (Path d : w.sorted(Comparator.reverseOrder()).toList()) Files.delete(d); }
    table.writeR(rOut, appPkg, null);
    int n = 0;
    // Library R classes list only the names in the library's own R.txt, but their values come from
    // the app-wide table, so they match the resource APK.
    for (Map.Entry<String, Path> e : libRtxt.entrySet()) { table.writeR(rOut, e.getKey(), Symbols.read(e.getValue())); n++; }
    System.out.println("[AarTool] R classes: app + " + n + " library packages; styleables patched: " + DROPPED);
    Properties props = new Properties();
    // Paths are made absolute so the properties file works regardless of the test working
    // directory.
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_merged_manifest", Path.of(manifest).toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPkg);
    try (Writer w = Files.newBufferedWriter(testConfig)) { props.store(w, "written by tools/AarTool.java link"); }
  }

  // ---- aapt1 compatibility: AAR res/ is written for aapt2 and for newer framework-res than Debian's (API 29) ----
  static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
    // Merging stderr into stdout and reading all of it before waitFor keeps aapt from blocking on
    // a full pipe.
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Set<String> s = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):").matcher(new String(p.getInputStream().readAllBytes()));
    while (m.find()) s.add(m.group(1));
    p.waitFor();
    // A small count means the dump failed or had an unexpected format. Continuing would strip
    // nearly every android: attribute.
    if (s.size() < 1000) throw new IllegalStateException("could not read framework attrs from " + framework);
    return s;
  }

  /**
   * Resource directories qualified with a higher -vNN are left out in copyCompat.
   */
  static final int MAX_API = 29; // Debian framework-res.apk

  /**
   * The body must be plain text. Trailing whitespace is part of the match, so removing a macro
   * leaves no blank line.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");

  /**
   * Scans only XML under values* directories. Macro bodies are trimmed, and a name seen twice
   * keeps the last one read.
   */
  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).toList()) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  /**
   * Mirrors res into out, rewriting each XML file into a form aapt1 and the older framework
   * accept, and adds names to DROPPED as a side effect.
   */
  static void copyCompat(Path res, Path out, Set<String> fw, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).toList()) {
        // resources qualified for API > 29 would need the newer framework-res: leave them out (defaults are used)
        Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(f.getParent().getFileName().toString());
        // For example "values-night-v31" yields 31 and is skipped, while "drawable-v21" is kept. A
        // directory with no -vNN qualifier is always copied.
        if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) continue;
        Path t = out.resolve(res.relativize(f).toString());
        Files.createDirectories(t.getParent());
        // Non-XML files such as PNGs are copied byte for byte.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
        String x = Files.readString(f);
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        if (values) {
          x = MACRO.matcher(x).replaceAll("");
          // Both the self-closing and the empty-body <id> forms become an id <item>, for example
          // <id name="x"/> becomes <item type="id" name="x"/>.
          x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
          x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
          // style items / styleable refs to framework attrs newer than framework-res
          x = replaceUnknown(x, Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>"), fw);
          // framework attrs in styleables: aapt1 rejects a format on them, and unknown (newer) ones
          x = x.replaceAll("<attr\\b[^>]*\\bname=\"android:([A-Za-z0-9_]+)\"[^>]*/>", "<attr name=\"android:$1\"/>");
          // Must follow the attr normalization above, because dropUnknownStyleableAttrs only
          // matches the bare <attr name="android:x"/> form.
          x = dropUnknownStyleableAttrs(x, fw);
          // Runs after dropping, so a duplicate is judged among the attributes that remain.
          x = dedupeStyleableAttrs(x);
          // aapt1 allows no fraction in <dimen>
          x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([-0-9.]+%p?)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else {
          // In layouts and other non-values XML, an unknown android: attribute is removed together
          // with its leading whitespace.
          x = replaceUnknown(x, Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\""), fw);
          // aapt2 accepts forward references to ids declared elsewhere; aapt1 wants @+id
          x = x.replace("\"@id/", "\"@+id/");
        }
        if (x.contains("@macro/")) {
          // Each @macro/name becomes the macro's collected text, or "@null" when no library
          // defines it. quoteReplacement stops $ or \ in that text from being read as group
          // references.
          Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
          StringBuilder sb = new StringBuilder();
          while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
          m.appendTail(sb); x = sb.toString();
        }
        Files.writeString(t, x);
      }
    }
  }

  /**
   * Group 1 of p must be the attribute name. Known matches are written back unchanged, and unknown
   * ones are replaced by nothing.
   */
  static String replaceUnknown(String x, Pattern p, Set<String> fw) {
    Matcher m = p.matcher(x);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, fw.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    m.appendTail(sb);
    return sb.toString();
  }

  /** styleable -> framework attrs (newer than framework-res) removed from it; R.txt is patched back with their real ids */
  static final Map<String, Set<String>> DROPPED = new TreeMap<>();

  /**
   * Works on each declare-styleable block separately and records each removed attribute under its
   * styleable name. A styleable declared in several libraries gathers all of its drops in one set.
   */
  static String dropUnknownStyleableAttrs(String x, Set<String> fw) {
    Matcher b = Pattern.compile("(?s)<declare-styleable\\s+name=\"([^\"]+)\"[^>]*>.*?</declare-styleable>").matcher(x);
    StringBuilder sb = new StringBuilder();
    while (b.find()) {
      String styleable = b.group(1);
      Matcher a = Pattern.compile("\\s*<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>").matcher(b.group());
      StringBuilder inner = new StringBuilder();
      while (a.find()) {
        if (fw.contains(a.group(1))) a.appendReplacement(inner, Matcher.quoteReplacement(a.group()));
        else { a.appendReplacement(inner, ""); DROPPED.computeIfAbsent(styleable, k -> new TreeSet<>()).add(a.group(1)); }
      }
      a.appendTail(inner);
      // quoteReplacement keeps the rebuilt block literal even if it contains $ or \.
      b.appendReplacement(sb, Matcher.quoteReplacement(inner.toString()));
    }
    b.appendTail(sb);
    return sb.toString();
  }

  /**
   * Within each styleable, keeps the first attr of each name and drops later ones, for example a
   * second <attr name="android:text"/>.
   */
  static String dedupeStyleableAttrs(String x) {
    Matcher b = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(x);
    StringBuilder sb = new StringBuilder();
    while (b.find()) {
      Set<String> seen = new HashSet<>();
      // Matches three attr forms: bare self-closing, self-closing with attributes, and one with a
      // body up to </attr>, such as enum or flag values.
      Matcher a = Pattern.compile("(?s)\\s*<attr\\s+name=\"([^\"]+)\"(\\s*/>|[^/>]*/>|[^>]*>.*?</attr>)").matcher(b.group());
      StringBuilder inner = new StringBuilder();
      while (a.find()) a.appendReplacement(inner, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
      a.appendTail(inner);
      b.appendReplacement(sb, Matcher.quoteReplacement(inner.toString()));
    }
    b.appendTail(sb);
    return sb.toString();
  }

  /** R.txt model (aapt --output-text-symbols): lines "int TYPE NAME VALUE" and "int[] styleable NAME { a, b }". */
  static final class Symbols {
    /**
     * Values are kept as the text aapt wrote, so they are emitted unchanged.
     */
    final Map<String, Map<String, String>> ints = new TreeMap<>();   // type -> name -> value
    final Map<String, List<Integer>> arrays = new TreeMap<>();       // styleable -> ids

    /**
     * Splitting into at most four tokens keeps a whole "{ 0x1, 0x2 }" list in the last token.
     * Lines with fewer tokens are ignored.
     */
    static Symbols read(Path f) throws IOException {
      Symbols s = new Symbols();
      for (String l : Files.readAllLines(f)) {
        String[] t = l.trim().split("\\s+", 4);
        if (t.length < 4) continue;
        if (t[0].equals("int[]")) {
          List<Integer> ids = new ArrayList<>();
          // Integer.decode reads the hexadecimal ids, and blank pieces from an empty "{ }" are
          // skipped.
          for (String v : t[3].replaceAll("[{}]", "").split(",")) if (!v.isBlank()) ids.add(Integer.decode(v.trim()));
          s.arrays.put(t[2], ids);
        } else s.ints.computeIfAbsent(t[1], k -> new TreeMap<>()).put(t[2], t[3]);
      }
      return s;
    }

    /** Put framework attrs that aapt1 could not know (API > 29) back into their styleables, with android-all's ids. */
    void patchDropped(Map<String, Set<String>> dropped, String androidAllJar) throws Exception {
      // When copyCompat removed nothing, the table is left exactly as aapt wrote it.
      if (dropped.isEmpty()) return;
      // A null parent loader limits lookup to the android-all jar, and passing false to forName
      // reads the R$attr constants without initializing the class.
      try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Path.of(androidAllJar).toUri().toURL()}, null)) {
        Class<?> attr = Class.forName("android.R$attr", false, cl);
        Map<String, String> st = ints.computeIfAbsent("styleable", k -> new TreeMap<>());
        for (Map.Entry<String, Set<String>> e : dropped.entrySet()) {
          // A styleable aapt did not emit has no array to extend.
          List<Integer> ids = arrays.get(e.getKey());
          if (ids == null) continue;
          Map<String, Integer> fieldToId = new HashMap<>();
          String prefix = e.getKey() + "_";
          for (Map.Entry<String, String> f : st.entrySet()) {
            String k = f.getKey();
            if (!k.startsWith(prefix)) continue;
            // This excludes fields of a longer styleable that shares the prefix. For example, when
            // handling "Foo", "Foo_Bar_x" is skipped if a styleable "Foo_Bar" exists.
            boolean other = arrays.keySet().stream().anyMatch(s2 -> s2.length() > e.getKey().length() && k.startsWith(s2 + "_"));
            int i = Integer.decode(f.getValue());
            // Each index field is mapped to the attribute id it points at, so it can be renumbered
            // after the array changes.
            if (!other && i < ids.size()) fieldToId.put(k, ids.get(i));
          }
          List<Integer> nids = new ArrayList<>(ids);
          for (String a : e.getValue()) {
            int id;
            // An attribute that even android-all lacks is left out of the styleable.
            try { id = attr.getField(a).getInt(null); } catch (NoSuchFieldException x) { continue; }
            if (!nids.contains(id)) nids.add(id);
            fieldToId.put(prefix + "android_" + a, id);
          }
          // Unsigned order keeps ids at or above 0x80000000 after smaller ones. For example, with
          // [0x7f010001] plus a dropped 0x0101061a, the array becomes [0x0101061a, 0x7f010001].
          Collections.sort(nids, Integer::compareUnsigned);
          arrays.put(e.getKey(), nids);
          // Every index field is recomputed from its id. In that example the old index 0 becomes
          // 1, and Foo_android_x becomes 0.
          for (Map.Entry<String, Integer> f : fieldToId.entrySet()) st.put(f.getKey(), Integer.toString(nids.indexOf(f.getValue())));
        }
      }
    }

    /** Writes pkg/R.java: every symbol (only) if only==null, else just the symbols listed in a library's R.txt. */
    void writeR(Path root, String pkg, Symbols only) throws IOException {
      StringBuilder b = new StringBuilder("/* generated by tools/AarTool.java from aapt's R.txt */\npackage ").append(pkg).append(";\n\npublic final class R {\n");
      Set<String> types = new TreeSet<>(ints.keySet());
      for (String type : types) {
        // With a library filter, a type the library's R.txt lacks yields no names.
        Map<String, String> want = only == null ? ints.get(type) : only.ints.getOrDefault(type, Map.of());
        // Arrays belong only to the styleable class. A library lists just its own styleables.
        Set<String> arrs = type.equals("styleable") ? (only == null ? arrays.keySet() : only.arrays.keySet()) : Set.of();
        // A type with nothing to write gets no nested class.
        if (want.isEmpty() && arrs.isEmpty()) continue;
        b.append("  public static final class ").append(type).append(" {\n");
        for (String name : want.keySet()) {
          // A name listed by a library but missing from the app-wide table is left out.
          String v = ints.get(type).get(name);
          if (v != null) b.append("    public static int ").append(name).append(" = ").append(v).append(";\n");
        }
        for (String name : arrs) {
          List<Integer> ids = arrays.get(name);
          if (ids == null) continue;
          b.append("    public static final int[] ").append(name).append(" = {");
          // Ids are written as eight-digit hexadecimal, for example 0x7f010001.
          for (int i = 0; i < ids.size(); i++) b.append(i == 0 ? " " : ", ").append(String.format("0x%08x", ids.get(i)));
          b.append(" };\n");
        }
        b.append("  }\n");
      }
      b.append("}\n");
      // The package name becomes the directory path, for example com.x.y gives com/x/y/R.java.
      Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, b);
    }
  }
}
