/*
 * Forwards each LiveData value, unchanged, to a stored Kotlin Function1 so that several fragments
 * can observe with a lambda through one class. kind only selects a switch branch. Every branch,
 * default included, does the same two steps: check that the callback is not null, then invoke it
 * with the value. The local each branch reads from a fragment's static field plays no part in the
 * result.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.js.ll.component.fragment.SettingPriceFragment;
import com.js.ll.component.fragment.SettingPrivacyFragment;
import com.js.ll.component.fragment.SettingStyleFragment;
import com.js.ll.component.fragment.UserCenterFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataCallbackObserver implements Observer {
    /**
     * Called once per emission with the raw value; its return value is discarded.
     */
    public final Function1 callback;
    /**
     * Any int is accepted: 0 to 17 have their own branches and every other value goes to default,
     * with identical behaviour.
     */
    public final int kind;

    public LiveDataCallbackObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                int i2 = MeFragment.initialTab;
                // The null check runs on each emission, so a null callback only fails when the
                // first value arrives, not at construction.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 1:
                int i3 = MeFragment.initialTab;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 2:
                int i4 = MeFragment.initialTab;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 3:
                int i5 = MeFragment.initialTab;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 4:
                int i6 = MessageListFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 5:
                int i7 = MessageListFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 6:
                int i8 = PrettyAnchorFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 7:
                int i9 = ReportListFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 8:
                int i10 = SettingPriceFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 9:
                int i11 = SettingPrivacyFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 10:
                int i12 = SettingStyleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 11:
                int i13 = UserCenterFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 12:
                int i14 = UserCenterFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 13:
                int i15 = UserCenterFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 14:
                int i16 = DiscountFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 15:
                int i17 = DiscountFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 16:
                int i18 = VisitListFragment.defaultType;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            case 17:
                int i19 = VoiceDiscountFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
            // Also reached for kind 18 and any negative or larger number.
            default:
                int i20 = VoiceDiscountFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                return;
        }
    }
}
