/*
 * Returns a saved-state Bundle by choosing, from the kind given at construction, which of four
 * calls to make on the held object, which must be of the type that kind casts it to.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.r_2;
import androidx.lifecycle.l0_2;

public final class c implements i1.a_2.b_2 {

    public final int a;

    public final Object b;

    public c(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public final Bundle saveState() {
        switch (this.a) {
            case 0:
                return ComponentActivity.b((ComponentActivity) this.b);
            case 1:
                return r_2.f((r_2) this.b);
            case 2:
                return ((b0_2) this.b).W();
            // Any kind other than 0, 1 or 2 lands here, so b must then be an l0_2 or the cast
            // throws ClassCastException.
            default:
                return l0_2.a((l0_2) this.b);
        }
    }
}
