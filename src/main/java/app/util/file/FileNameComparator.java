/*
 * Orders File objects by their bare name, not path, ignoring case.
 */
package app.util.file;

import java.io.File;
import java.util.Comparator;

/**
 * Compares files by lower-case name
 *
 */
public final class FileNameComparator implements Comparator<File> {
  @Override public int compare(File f1, File f2) {
    // toLowerCase uses the default locale.
    return f1.getName().toLowerCase().compareTo(f2.getName().toLowerCase());
  }
}
