/*
 * Callback for a click on a whole list item, given the parent view, the clicked view, the item and
 * its adapter position.
 */
package album.picker;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T item, int position);
}
