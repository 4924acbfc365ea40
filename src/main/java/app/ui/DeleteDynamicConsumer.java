package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.core.EventBus;

import com.js.chat.entity.DynamicEvent;
import com.js.chat.entity.Moment;

import oa.i_2;

/**
 * Runs after a moment is deleted. It broadcasts the delete event for the moment's id, then closes
 * the host activity.
 */
public final class DeleteDynamicConsumer implements j0.a_2 {
    public final Moment dynamic;
    public final DynamicDetailFragment fragment;

    public DeleteDynamicConsumer(DynamicDetailFragment dynamicDetailFragment, Moment moment) {
        this.dynamic = moment;
        this.fragment = dynamicDetailFragment;
    }

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        Moment dynamic = this.dynamic;
        i_2.f(dynamic, "$dynamic");
        Fragment fragment = this.fragment;
        i_2.f(fragment, "this$0");
        // The event is posted before finishing, so other screens still receive it while this one
        // closes.
        EventBus.post(DynamicEvent.Companion.delete(dynamic.getId()));
        Activity activity = fragment.getActivity();
        // getActivity() is null once the fragment is detached. In that case only the event is
        // posted.
        if (activity != null) {
            activity.finish();
        }
    }
}
