/*
 * Runs once a delete of the given moment is accepted: it posts a delete event carrying the
 * moment's id on the EventBus, then finishes the hosting activity if the fragment still has one.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.core.EventBus;

import com.js.chat.entity.DynamicEvent;
import com.js.chat.entity.Moment;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteDynamicConsumer implements androidx.core.util.Consumer<String> {
    public final Moment dynamic;
    public final DynamicDetailFragment fragment;

    public DeleteDynamicConsumer(DynamicDetailFragment dynamicDetailFragment, Moment moment) {
        this.dynamic = moment;
        this.fragment = dynamicDetailFragment;
    }

    @Override
    public final void accept(String str) {
        Moment dynamic = this.dynamic;
        Intrinsics.checkNotNullParameter(dynamic, "$dynamic");
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The String argument is never read. The event is posted before finish so other screens
        // get the id even if the fragment has no activity.
        EventBus.post(DynamicEvent.Companion.delete(dynamic.getId()));
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
