/*
 * Implements the j1 interfaces, where a() returns null and every other method, including the
 * nested a_2.close(), throws a NullPointerException through throw null; the nested b_2 adds no
 * members.
 */
package f1;

import java.io.IOException;

public final class c implements j1.b_2, i_2 {
    @Override
    public final j1.a_2 P() {
        throw null;
    }

    @Override
    public final j1.b_2 a() {
        return null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    public static final class b_2 implements j1.e_2 {
    }

    public static final class a_2 implements j1.a_2 {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }
}
