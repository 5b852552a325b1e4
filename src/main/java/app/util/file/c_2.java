/*
 * Holds a three-part version number whose parts must each lie in 0 to 255, and packs them into one
 * int that drives ordering, equality and hashing alike. The constructor checks the range before
 * packing, so every instance carries a valid packed value, and toString prints the three parts
 * joined by dots.
 */
package app.util.file;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 implements Comparable {
    /**
     * Packs to 1 << 16 | 3 << 8 | 50 = 65536 + 768 + 50 = 66354.
     */
    public static final c_2 a = new c_2(1, 3, 50);
    public final int c;
    public final int d_4;
    public final int e;
    public final int b;

    public c_2(int major, int minor, int patch) {
        this.c = major;
        this.d_4 = minor;
        this.e = patch;
        boolean inRange;
        if (major >= 0 && major <= 255) {
            if (minor >= 0 && minor <= 255 && (patch >= 0 && patch <= 255)) {
                inRange = true;
            } else {
                inRange = false;
            }
        } else {
            inRange = false;
        }

        if (!inRange) {
            String message = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(message);
        } else {
            // All three components packed into one int, highest first
            this.b = major << 16 | minor << 8 | patch;
        }
    }

    @Override
    public String toString() {
        return this.c + "." + this.d_4 + "." + this.e;
    }

    @Override
    public int hashCode() {
        return this.b;
    }

    @Override
    public int compareTo(Object o) {
        c_2 other = (c_2) o;
        if (other == null) {
            Intrinsics.throwNpe("other");
        }
        // Packed values lie in 0 to 16777215, so the difference cannot overflow; comparing 1.3.50
        // with 1.4.0 gives 66354 - 66560 = -206.
        return this.b - other.b;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            c_2 other = obj instanceof c_2 ? (c_2) obj : null;
            if (other != null) {
                return this.b == other.b;
            } else {
                return false;
            }
        }
    }
}
