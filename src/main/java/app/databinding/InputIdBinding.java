/*
 * Binds a form layout inside a ScrollView that holds an id input with a query, nickname and head
 * previews, a text input with a length label, a list and a submit button. Construction maps eleven
 * ids into twelve slots and hands six of the views to PostEditBaseBinding. It then tags the root
 * with this binding and calls invalidateAll, which sets dirtyFlags to 1 and requests a rebind.
 * executeBindings changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.R;
import com.js.ll.component.view.PictureView;

public final class InputIdBinding extends PostEditBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_input_id, 1);
        viewIdMap.put(R.id.tv_query, 2);
        viewIdMap.put(R.id.tv_nickname_title, 3);
        viewIdMap.put(R.id.tv_nickname, 4);
        viewIdMap.put(R.id.tv_head_title, 5);
        viewIdMap.put(R.id.iv_head, 6);
        viewIdMap.put(R.id.tv_desc, 7);
        viewIdMap.put(R.id.et_input, 8);
        viewIdMap.put(R.id.tv_text_length, 9);
        viewIdMap.put(R.id.recycler_view, 10);
        viewIdMap.put(R.id.bt_submit, 11);
    }

    public long dirtyFlags = -1L;

    public InputIdBinding(DataBindingComponent component, View root) {

        // Twelve slots: eleven mapped ids plus the root in slot 0.
        this(component, root, mapBindings(component, root, 12, null, viewIdMap));
    }

    /** 由映射出的视图数组完成构造 */
    private InputIdBinding(DataBindingComponent component, View root, Object[] bindings) {

        // The text input (8) is passed before the id input (1), and both are EditText, so swapping
        // these two slots would still run but attach each field to the other box. The query, the
        // titles, the description and the submit button get no field.
        super(component, root, (EditText) bindings[8],
                (EditText) bindings[1],
                (PictureView) bindings[6],
                (RecyclerView) bindings[10],
                (TextView) bindings[4],
                (TextView) bindings[9]);
        ((ScrollView) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
