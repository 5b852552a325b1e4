package app.util.file;

import java.io.File;
import java.io.FileFilter;

/**
 * Filters out hidden files (name starts with "."); excludes directories.
 */


 public final class VisibleFileFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        String name = pathname.getName();
        // Directories and paths that do not exist are rejected. Any dot-prefixed name such as
        // ".nomedia" is dropped.
        return pathname.isFile() && !name.startsWith(".");
    }
}
