/*
 * Popup item handler that deletes a comment. Whichever item is clicked, it sends
 * MomentApi.deleteComment for the stored position and rId through the fragment's MomentViewModel,
 * bound by lifeOnMain to that view model. Type 0 reads the view model from a DynamicListFragment,
 * and any other type from a MyDynamicFragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.widget.ActionPopup;
import app.viewmodel.CommentDeleteConsumer;
import app.viewmodel.DeleteFailConsumer;
import app.viewmodel.MomentViewModel;
import com.rxjava.rxlife.KotlinExtensions;
import app.api.MomentApi;

public final class ItemClickListener implements ActionPopup.OnItemClickListener {
    public final int type;
    public final Fragment fragment;
    public final int position;
    public final int rId;

    public ItemClickListener(Fragment fragment, int position, int rId, int type) {
        this.type = type;
        this.fragment = fragment;
        this.position = position;
        this.rId = rId;
    }

    @Override // app.widget.ActionPopup.OnItemClickListener
    public final void onItemClick(int index, View view) {
        // One shared failure consumer serves both branches.
        DeleteFailConsumer deleteFailConsumer = DeleteFailConsumer.INSTANCE;
        int type = this.type;
        int rId = this.rId;
        int position = this.position;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                DynamicListFragment dynamicListFragment = (DynamicListFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dynamicListFragment, "this$0");
                int dynamicListType = DynamicListFragment.DEFAULT_TYPE;
                MomentViewModel dynamicViewModel = dynamicListFragment.getViewModel();
                // getClass() dereferences the view model, so a null one fails here before any
                // request is sent.
                dynamicViewModel.getClass();
                // On success CommentDeleteConsumer receives the same position and rId that built
                // the request.
                KotlinExtensions.lifeOnMain(MomentApi.deleteComment(position, rId), dynamicViewModel).subscribe(new CommentDeleteConsumer<>(dynamicViewModel, position, rId), deleteFailConsumer);
                return;
            default:
                // Any type other than 0 expects a MyDynamicFragment; a different fragment fails
                // this cast.
                MyDynamicFragment myDynamicFragment = (MyDynamicFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myDynamicFragment, "this$0");
                int myDynamicType = MyDynamicFragment.DEFAULT_TYPE;
                MomentViewModel dynamicViewModel2 = myDynamicFragment.getDynamicViewModel();
                dynamicViewModel2.getClass();
                KotlinExtensions.lifeOnMain(MomentApi.deleteComment(position, rId), dynamicViewModel2).subscribe(new CommentDeleteConsumer<>(dynamicViewModel2, position, rId), deleteFailConsumer);
                return;
        }
    }
}
