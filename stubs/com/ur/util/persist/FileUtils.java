// Stand-in for the host program that loads this module; see the README.
package com.ur.util.persist;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Stand-in for the host program: file helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The text after the last dot, or null when the name has none.
     */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return (dot < 0) ? null : name.substring(dot + 1);
    }

    public static String getExtension(File file) {
        return getExtension(file.getName());
    }

    public static void copy(File source, File target) throws IOException {
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
    }

    public static boolean delete(File file) {
        return file.delete();
    }

    /**
     * Copies the source's tree into destination/(source's name), as "cp -r" does into an existing
     * folder.
     */
    public static void copyDir(File source, File destination) throws IOException {
        Path from = source.toPath();
        Path to = destination.toPath().resolve(source.getName());
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
