/*
 * Static helpers that build strings by appending values to a prefix or to a caller's builder. One
 * more returns the default view-model creation extras of a fragment's activity, and another writes
 * an exception to the debug log under a fixed tag.
 */
package androidx.activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;

public final class k_2 {
    /**
     * The builder passed in is changed in place, and the text returned includes all it held
     * before.
     */
    public static String a(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    public static String b(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String c(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String d(String prefix, Object value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String e(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder in place; a builder holding "n=" with 5 and ')' returns
     * "n=5)".
     */
    public static String f(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String g(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder h(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder i(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * requireActivity() throws if the fragment has no activity; the extras go to oa.i_2.e with
     * message before being returned.
     */
    public static z0.a_2 j(Fragment fragment, String message) {
        z0.a_2 defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        oa.i_2.e(defaultViewModelCreationExtras, message);
        return defaultViewModelCreationExtras;
    }

    /**
     * The exception text follows whatever the builder already holds, and the builder keeps that
     * text after the call.
     */
    public static void k(Exception exception, StringBuilder builder) {
        builder.append(exception.toString());
        Log.d("OneLogin", builder.toString());
    }
}
