package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import adapter.BaseRecyclerAdapter;
import app.viewmodel.CommentDeleteConsumer;
import viewmodel.DeleteFailConsumer;
import app.viewmodel.MomentViewModel;
import com.rxjava.rxlife.KotlinExtensions;
import app.api.MomentApi;

/**
 * Deletes a comment from a list screen; type decides which fragment class owns the list.
 */
public final class ItemClickListener implements BaseRecyclerAdapter.ChildClickListener {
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

    @Override // adapter.BaseRecyclerAdapter.ChildClickListener
    public final void onChildClick(int index, View view) {
        DeleteFailConsumer deleteFailConsumer = DeleteFailConsumer.INSTANCE;
        int type = this.type;
        int rId = this.rId;
        int position = this.position;
        Fragment fragment = this.fragment;
        // 0 expects a DynamicListFragment and any other value expects a MyDynamicFragment; a
        // mismatched fragment throws ClassCastException.
        switch (type) {
            case 0:
                DynamicListFragment dynamicListFragment = (DynamicListFragment) fragment;
                oa.i_2.f(dynamicListFragment, "this$0");
                int dynamicListType = DynamicListFragment.DEFAULT_TYPE;
                MomentViewModel dynamicViewModel = dynamicListFragment.getViewModel();
                dynamicViewModel.getClass();
                // The success consumer gets the same position and rId, so it updates the entry
                // that was deleted.
                KotlinExtensions.lifeOnMain(MomentApi.deleteComment(position, rId), dynamicViewModel).subscribe(new CommentDeleteConsumer<>(dynamicViewModel, position, rId), deleteFailConsumer);
                return;
            default:
                MyDynamicFragment myDynamicFragment = (MyDynamicFragment) fragment;
                oa.i_2.f(myDynamicFragment, "this$0");
                int myDynamicType = MyDynamicFragment.DEFAULT_TYPE;
                MomentViewModel dynamicViewModel2 = myDynamicFragment.getDynamicViewModel();
                dynamicViewModel2.getClass();
                KotlinExtensions.lifeOnMain(MomentApi.deleteComment(position, rId), dynamicViewModel2).subscribe(new CommentDeleteConsumer<>(dynamicViewModel2, position, rId), deleteFailConsumer);
                return;
        }
    }
}
