/*
 * Keeps the user's own moments list in step with moment events and pull-to-refresh. An event with
 * action 1 reloads the data, and action 2 removes the moment with the event's id. Any other action
 * is ignored, and a swipe refresh always reloads.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.js.chat.entity.DynamicEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicRefreshObserver implements Observer, SwipeRefreshLayout.OnRefreshListener {
    public final MyDynamicFragment fragment;

    public DynamicRefreshObserver(MyDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        DynamicEvent event = (DynamicEvent) value;
        int i = MyDynamicFragment.DEFAULT_TYPE;
        MyDynamicFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (event.getAction() == 1) {
            fragment.getDynamicViewModel().refreshData();
        } else if (event.getAction() == 2) {
            fragment.getDynamicViewModel().removeMoment(event.getDynamicId());
        }
    }

    @Override
    public final void onRefresh() {
        int i = MyDynamicFragment.DEFAULT_TYPE;
        MyDynamicFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the view model reload is started here; the refresh indicator is not changed in this
        // method.
        fragment.getDynamicViewModel().refreshData();
    }
}
