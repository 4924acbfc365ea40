/*
 * Holds the views a search layout exposes: an input field, a clear icon, a load-more list and a
 * RefreshLayout. The constructor sets them all once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.LoadMoreRecyclerView;
import com.js.ll.component.view.RefreshLayout;

public abstract class FragmentSearchBaseBinding extends ViewDataBinding {

    public final EditText etInput;

    public final ImageView clearIcon;

    public final LoadMoreRecyclerView listView;

    public final RefreshLayout refreshLayout;

    public FragmentSearchBaseBinding(Object obj, View view, EditText editText, ImageView imageView, LoadMoreRecyclerView loadMoreRecyclerView, RefreshLayout refreshLayout2) {
        // The 0 declares that this binding observes no local fields.
        super(obj, view, 0);
        this.etInput = editText;
        this.clearIcon = imageView;
        this.listView = loadMoreRecyclerView;
        this.refreshLayout = refreshLayout2;
    }
}
