/*
 * Click listener that deselects one tag label in an EditTagFragment. Both type branches call
 * deselectTag with the stored LabelView and differ only in the order of their null checks.
 */
package app.ui;

import android.view.View;

import com.js.ll.component.fragment.EditTagFragment;

import ui.LabelView;

public final class LabelClickListener implements View.OnClickListener {
    public final int type;
    public final EditTagFragment fragment;
    /**
     * The label handed to deselectTag on each click.
     */
    public final LabelView labelLayout;

    public LabelClickListener(EditTagFragment editTagFragment, LabelView labelView, int type) {
        this.type = type;
        this.fragment = editTagFragment;
        this.labelLayout = labelView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view argument is not used; the stored label decides what is deselected.
        switch (this.type) {
            case 0:
                LabelView labelView = this.labelLayout;
                EditTagFragment editTagFragment = this.fragment;
                int initialValue = EditTagFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editTagFragment, "this$0");
                // Both the fragment and the label must be non-null, or the click fails before
                // deselecting.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labelView, "$labelLayout");
                editTagFragment.deselectTag(labelView);
                return;
            default:
                // Any type other than 0 takes this branch with the same effect.
                EditTagFragment editTagFragment2 = this.fragment;
                LabelView labelView2 = this.labelLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editTagFragment2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labelView2, "$labelLayout");
                int initialValue2 = EditTagFragment.INITIAL_VALUE;
                editTagFragment2.deselectTag(labelView2);
                return;
        }
    }
}
