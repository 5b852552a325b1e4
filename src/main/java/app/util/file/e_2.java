/*
 * Wraps a non-null Throwable, takes equality and hashing from that Throwable, and prints it as
 * Failure(...).
 */
package app.util.file;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 implements Serializable {

    public final Throwable a;

    @Override
    public boolean equals(Object o) {

        return o instanceof e_2 && Intrinsics.areEqual(this.a, ((e_2) o).a);

    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.a + ')';

    }

    public e_2(Throwable exception) {
        // A null exception is rejected here, which lets hashCode call a.hashCode() without a null
        // check.
        if (exception == null) {
            Intrinsics.throwNpe("exception");
        }

        this.a = exception;
    }
}
