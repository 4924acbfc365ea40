/*
 * Acts as an RxJava Consumer whose behaviour is picked by kind when the object is built. Kind 0
 * puts a loaded Drawable into a PhotoBrowseDialog's current cover view. Kind 1 removes the row at
 * index from a BlackFragment's list and its adapter. Any other kind passes a Progress value on to
 * a listener. The index, kind and target are fixed in the constructor and read again on each
 * accept call.
 */
package album.picker;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RefreshListBaseBinding2;

import com.js.ll.component.fragment.BlackFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import rxhttp.wrapper.entity.Progress;

import rxhttp.wrapper.entity.Progress;

public final class BrowseActionConsumer implements Consumer {

    /**
     * Picks the switch branch in accept, so it decides which type target and value are cast to.
     */
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The parameter order (index, kind, target) differs from the field order, so callers must pass
     * index first.
     */
    public BrowseActionConsumer(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 0:
                PhotoBrowseDialog photoBrowseDialog = (PhotoBrowseDialog) target;
                Drawable drawable = (Drawable) value;
                // Drops the drawable if the user has paged away. For example, a load started for
                // index 3 does nothing once the pager shows item 5.
                if (photoBrowseDialog.viewPager.getCurrentItem() == index) {
                    ImageView coverView = photoBrowseDialog.findCurrentCoverView();
                    // The cover view is null when the current page has no view laid out yet, and
                    // then the drawable is discarded.
                    if (coverView != null) {
                        coverView.setImageDrawable(drawable);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BlackFragment blackFragment = (BlackFragment) target;
                // Removes the entry by position from the LiveData's current list in place, without
                // posting a new value. The adapter below is then told about that same position.
                List users = blackFragment.getViewModel().listLiveData.getValue();
                if (users != null) {
                    users.remove(index);
                }
                RecyclerView.Adapter<?> adapter = ((RefreshListBaseBinding2) blackFragment.getBinding()).listView.getAdapter();
                // With no adapter attached only the list changes, and no row animation runs.
                if (adapter != null) {
                    adapter.notifyItemRemoved(index);
                    return;
                }
                return;
            // Any other kind expects an ImageProgressListener as target and forwards the event's progress with
            // index.
            default:
                PhotoBrowseDialog.SelectionCallback selectionCallback = (PhotoBrowseDialog.SelectionCallback) target;
                Progress event = (Progress) value;
                ((ImageProgressListener) selectionCallback).onProgress(event.getProgress(), index, null);
                return;
        }
    }
}
