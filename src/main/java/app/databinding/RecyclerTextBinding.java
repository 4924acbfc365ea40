/*
 * Abstract base that stores a RecyclerView and a TextView, supplied by a concrete binding, in
 * final fields; ViewDataBinding tracks zero observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final TextView emptyText;
    public RecyclerTextBinding(Object _bindingComponent, View _root, RecyclerView list,
            TextView emptyText) {
        super(_bindingComponent, _root, 0);
        this.list = list;
        this.emptyText = emptyText;
    }
}
