/*
 * Forwards a Context to one of two static calls chosen by the kind given at construction, always
 * passing the stored activity.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.r_2;

public final class d_2 implements a.b_2 {

    public final int a;

    public final ComponentActivity b;

    public d_2(ComponentActivity componentActivity, int kind) {
        this.a = kind;
        this.b = componentActivity;
    }

    @Override
    public final void a(Context context) {
        int kind = this.a;
        ComponentActivity componentActivity = this.b;
        switch (kind) {
            case 0:
                ComponentActivity.a(componentActivity, context);
                return;
            // Every kind except 0 casts the activity to r_2, so such an instance must be built
            // with an r_2 or the cast throws ClassCastException.
            default:
                r_2.e((r_2) componentActivity, context);
                return;
        }
    }
}
