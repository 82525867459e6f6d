// Stand-in for Skript's SkriptAddon. loadClasses finds the classes of the named sub-packages in the
// folder that the plugin's classes were loaded from, and initialises each one.
package ch.njol.skript;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.plugin.java.JavaPlugin;

public final class SkriptAddon {

    public final JavaPlugin plugin;

    public SkriptAddon(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Unlike Skript, which reads the entries of the add-on's jar file, this stub walks folders on
     * the class path and so needs classes outside a jar.
     */
    public SkriptAddon loadClasses(String basePackage, String... subPackages) throws IOException {
        ClassLoader loader = plugin.getClass().getClassLoader();
        for (String subPackage : subPackages) {
            String name = basePackage + "." + subPackage;
            URL folder = loader.getResource(name.replace('.', '/'));
            if (folder == null) {
                continue;
            }
            Path root = Path.of(URI.create(folder.toString()));
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : files) {
                String relative = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                try {
                    Class.forName(name + "." + relative.substring(0, relative.length() - ".class".length()), true, loader);
                } catch (ClassNotFoundException e) {
                    throw new IOException(e);
                }
            }
        }
        return this;
    }
}
