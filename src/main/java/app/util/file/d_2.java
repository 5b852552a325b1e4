/*
 * Immutable pair of two values of any types, either of which may be null, compared and hashed by
 * both values together; toString prints them as "(a, b)".
 */
package app.util.file;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class d_2<A, B> implements Serializable {

    public final A a;
    public final B b;

    @Override
    public boolean equals(Object o) {

        if (this != o) {

            if (o instanceof d_2) {

                d_2 other = (d_2) o;
                if (Intrinsics.areEqual(this.a, other.a) && Intrinsics.areEqual(this.b, other.b)) {
                    return true;
                }
            }

            return false;

        }
        return true;

    }

    @Override
    public int hashCode() {
        // A null side counts as 0, so a pair of two nulls hashes to 0.
        return (this.a != null ? this.a.hashCode() : 0) * 31 +
                (this.b != null ? this.b.hashCode() : 0);
    }

    @Override
    public String toString() {

        return "(" + this.a + ", " + this.b + ')';

    }

    public d_2(A a, B b) {

        this.a = a;
        this.b = b;
    }
}
