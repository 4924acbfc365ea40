/*
 * Adds an OnBackPressedDispatcher getter on top of interface w.
 */
package androidx.activity;

import androidx.lifecycle.w;

public interface j_2 extends w {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
