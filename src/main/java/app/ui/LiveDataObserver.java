/*
 * LiveData observer that forwards every value to a stored Kotlin function. Type only picks a
 * switch branch. Each branch reads one fragment's static field, null-checks the function and then
 * invokes it with the value unchanged, so all types behave alike apart from that field read. The
 * observer is raw, so the value arrives as Object and any cast happens inside the function.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.js.ll.component.fragment.SettingPrivacyFragment;
import com.js.ll.component.fragment.SettingStyleFragment;
import com.js.ll.component.fragment.UserCenterFragment;

public final class LiveDataObserver implements Observer {
    public final int type;
    /**
     * The function every branch calls; a null here fails at the first change notification rather
     * than at construction.
     */
    public final kotlin.jvm.functions.Function1 function;

    public LiveDataObserver(int type, kotlin.jvm.functions.Function1 function1) {
        this.type = type;
        this.function = function1;
    }

    /**
     * LiveData calls this on the main thread, so the function runs there too.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        kotlin.jvm.functions.Function1 function1 = this.function;
        // No path skips the call: every case, default included, invokes the function exactly once.
        switch (type) {
            case 0: {
                int defaultTab = MainTabFragment.DEFAULT_TAB;
                // checkNotNullParameter throws if the function is null, so the value is never
                // forwarded to a missing callback.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // A null value is passed on as is; only the function itself is checked.
                function1.invoke(obj);
                return;
            }
            case 1: {
                // Type 1 repeats type 0 step for step.
                int defaultTab = MainTabFragment.DEFAULT_TAB;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 2: {
                // Types 2 through 5 share this body; only the function supplied at construction
                // differs.
                int initialTab = MeFragment.initialTab;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 3: {
                // Identical to type 2; the MeFragment branches differ only in their case labels.
                int initialTab = MeFragment.initialTab;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 4: {
                int initialTab = MeFragment.initialTab;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 5: {
                int initialTab = MeFragment.initialTab;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 6: {
                // Types 6 and 7 both read MessageListFragment.DEFAULT_TYPE before forwarding.
                int defaultType = MessageListFragment.DEFAULT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 7: {
                int defaultType = MessageListFragment.DEFAULT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 8: {
                // Type 8 is the only branch reading MyDynamicFragment.
                int defaultType = MyDynamicFragment.DEFAULT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 9: {
                // Type 9 reads SearchFragment.defaultId before the call.
                int defaultId = SearchFragment.defaultId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 10: {
                // Types 10 and 11 use SettingPrivacyFragment's default, and type 12 uses
                // SettingStyleFragment's.
                int defaultValue = SettingPrivacyFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 11: {
                int defaultValue = SettingPrivacyFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 12: {
                int defaultValue = SettingStyleFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 13: {
                // Types 13 and 14 each read a different fragment's field; the forwarding is
                // unchanged.
                int initialIndex = SquareFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 14: {
                int defaultFlag = TaskFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 15: {
                // Types 15 to 19 all read UserCenterFragment.DEFAULT_VALUE and forward
                // identically.
                int defaultValue = UserCenterFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 16: {
                // Each of types 16 to 19 is a copy of type 15.
                int defaultValue = UserCenterFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 17: {
                int defaultValue = UserCenterFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 18: {
                int defaultValue = UserCenterFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 19: {
                int defaultValue = UserCenterFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            case 20: {
                // Type 20 reads DiscountFragment.DEFAULT_VALUE.
                int defaultValue = DiscountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
            default: {
                // Catches every type not listed above, including any negative or out-of-range one,
                // and still forwards the value.
                int defaultIndex = VoiceDiscountFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            }
        }
    }
}
