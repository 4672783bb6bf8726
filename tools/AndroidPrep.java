/*
 * Prepares the Android inputs of a plain Java build from dependency AARs, in one pass driven by
 * main. Legacy AARs are jetified into the main AAR folder first, because the main loop then lists
 * that folder. Each main AAR is unpacked and its jars' entries are copied into the class output;
 * if its res folder holds any file, that folder is patched and recorded along with its manifest
 * package. Test AARs that are not also main AARs only contribute classes. The collected res
 * folders and packages then feed a single aapt run, and a nonzero aapt exit stops the build.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by maven-antrun-plugin (see pom.xml): what the Android Gradle plugin would do for the AARs.
 * <ol>
 * <li>jetifies the support-library-era AARs of target/aar-legacy into target/aar-main;</li>
 * <li>unpacks every AAR and puts the classes of its classes.jar and libs/*.jar into target/classes
 * (the test AARs of target/aar-test into target/test-classes);</li>
 * <li>rewrites the three library resource constructs that Debian's aapt v1 rejects;</li>
 * <li>runs aapt: R.java for the app and every library package with resources, and the resource APK that
 * Robolectric loads.</li>
 * </ol>
 * Usage: java -cp JETIFIER_CLASSPATH tools/AndroidPrep.java BASEDIR ANDROID_JAR
 */
public class AndroidPrep {

    /**
     * Expects exactly two arguments, the project base directory and the path of android.jar.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        String androidJar = args[1];
        Path target = base.resolve("target");
        Path main = target.resolve("aar-main");
        Files.createDirectories(main);

        jetify(target.resolve("aar-legacy"), main);

        Path unpacked = target.resolve("aar-unpacked");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        // list sorts by path, so unpack order, the order of the -S folders and the order of the
        // packages are the same on every run. The unpack folder drops ".aar" from the name, so
        // appcompat-1.0.0.aar is unpacked into aar-unpacked/appcompat-1.0.0.
        for (Path aar : list(main, ".aar")) {
            Path dir = unpacked.resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(Files.newInputStream(aar), dir);
            extractClasses(dir, target.resolve("classes"));
            Path res = dir.resolve("res");
            // An AAR with no res folder, or one holding only empty folders, adds neither a
            // resource folder nor a package, so aapt makes no R class for it.
            if (Files.isDirectory(res) && hasFiles(res)) {
                fixResources(res);
                resDirs.add(res);
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        for (Path aar : list(target.resolve("aar-test"), ".aar")) {
            if (Files.exists(main.resolve(aar.getFileName()))) {
                continue; // copy-dependencies puts the compile-scope AARs here too
            }
            // The test- prefix keeps these unpack folders apart from those of the main AARs.
            Path dir = unpacked.resolve("test-" + aar.getFileName().toString().replace(".aar", ""));
            unzip(Files.newInputStream(aar), dir);
            extractClasses(dir, target.resolve("test-classes"));
        }
        // Dropping this name keeps it out of --extra-packages. If no AAR declared it, remove does
        // nothing.
        packages.remove("com.melvitra.kelag");
        aapt(base, target, androidJar, resDirs, packages);
    }

    /**
     * Each legacy AAR is written under the same file name in out. With no legacy AARs the method
     * returns before any Processor is created.
     */
    private static void jetify(Path legacy, Path out) throws IOException {
        Set<FileMapping> mappings = new HashSet<>();
        for (Path aar : list(legacy, ".aar")) {
            mappings.add(new FileMapping(aar.toFile(), out.resolve(aar.getFileName()).toFile()));
        }
        if (mappings.isEmpty()) {
            return;
        }
        Processor processor = Processor.Companion.createProcessor(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null);
        processor.transform(mappings, true);
    }

    /**
     * classes.jar is copied first, then the libs jars in sorted order. A later jar overwrites any
     * entry of the same name. Manifests and signature files are skipped because every jar would
     * overwrite the previous one's copy in the shared folder. The signature pattern matches only
     * files directly under META-INF.
     */
    private static void extractClasses(Path aarDir, Path classes) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarDir.resolve("classes.jar"))) {
            jars.add(aarDir.resolve("classes.jar"));
        }
        jars.addAll(list(aarDir.resolve("libs"), ".jar"));
        for (Path jar : jars) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (!e.isDirectory() && !e.getName().startsWith("META-INF/MANIFEST")
                            && !e.getName().matches("META-INF/.*\\.(SF|RSA|DSA)")) {
                        Path to = classes.resolve(e.getName());
                        Files.createDirectories(to.getParent());
                        Files.copy(zip, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** Rewrites, on the unpacked copy, what aapt v1 rejects in newer library resources. */
    private static void fixResources(Path res) throws IOException {
        // Only XML files whose parent folder name starts with values or layout are changed, so
        // qualified folders such as values-v21 or layout-land are included. For example, <id
        // name="foo"/> becomes <item type="id" name="foo"/>, and <attr name="android:text"
        // format="string" becomes <attr name="android:text". Both attribute orders are handled. A
        // file is written back only when its text changed.
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String dir = f.getParent().getFileName().toString();
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String fixed = text;
                if (dir.startsWith("values")) {
                    fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    fixed = fixed.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                    fixed = fixed.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                } else if (dir.startsWith("layout")) {
                    // Every attribute value starting with @id/ becomes a declaration, so aapt
                    // creates an id that no values file declares.
                    fixed = fixed.replace("\"@id/", "\"@+id/");
                }
                if (!fixed.equals(text)) {
                    Files.writeString(f, fixed, StandardCharsets.UTF_8);
                }
            }
        }
    }

    /**
     * The app's own res folder goes first among the -S folders. aapt gives the leftmost match
     * precedence, so app resources override library resources of the same name.
     */
    private static void aapt(Path base, Path target, String androidJar, List<Path> libRes, Set<String> packages)
            throws IOException, InterruptedException {
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", androidJar));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            cmd.addAll(List.of("-S", appRes.toString()));
        }
        for (Path res : libRes) {
            cmd.addAll(List.of("-S", res.toString()));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.addAll(List.of("-A", assets.toString()));
        }
        if (!packages.isEmpty()) {
            // The packages are joined with colons, for example androidx.core:androidx.appcompat,
            // and aapt writes an R class for each one.
            cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        }
        // -J receives the generated R.java sources and -F receives the packaged resources file.
        cmd.addAll(List.of("-J", r.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO puts aapt's output in the build log. The exception repeats the full command so
        // the failing run can be rerun.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
    }

    /**
     * Takes the first package="..." in the manifest text, so package="androidx.core" gives
     * androidx.core. A manifest without one throws and stops the build.
     */
    private static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }

    /**
     * Closing the ZipInputStream also closes the stream the caller opened. Parent folders are
     * created for each file because an archive need not list directory entries.
     */
    private static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path to = dir.resolve(e.getName()).normalize();
                if (e.isDirectory()) {
                    Files.createDirectories(to);
                } else {
                    Files.createDirectories(to.getParent());
                    Files.copy(zip, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * True as soon as any regular file is found at any depth.
     */
    private static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * A missing folder gives an empty list, so absent aar-legacy, aar-test or libs folders are
     * skipped quietly. Only direct children are listed, sorted by path.
     */
    private static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().toList();
        }
    }
}
