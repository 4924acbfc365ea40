/*
 * Binds an authentication layout of five rows, each with a container, a title, a description, a
 * button and a pass icon, by mapping their view ids to slots and handing eight of those views to
 * FourButtonBaseBinding. The constructor calls mapBindings, which fills a slot array from
 * viewIdMap. It then casts the chosen slots, clears the root's tag, registers itself on the root
 * and marks itself dirty. executeBindings only resets dirtyFlags and updates no view, and the
 * binding accepts no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.js.ll.R;

public final class AuthBinding extends FourButtonBaseBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; slot 0 is kept for
     * the root, so these 25 entries need an array of 26.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cl_phone, 1);
        viewIdMap.put(R.id.tv_auth_phone, 2);
        viewIdMap.put(R.id.tv_auth_phone_desc, 3);
        viewIdMap.put(R.id.bt_phone, 4);
        viewIdMap.put(R.id.iv_auth_phone_pass, 5);
        viewIdMap.put(R.id.cl_real_people, 6);
        viewIdMap.put(R.id.tv_auth_real_people, 7);
        viewIdMap.put(R.id.tv_auth_real_people_desc, 8);
        viewIdMap.put(R.id.bt_real_people, 9);
        viewIdMap.put(R.id.iv_auth_real_people_pass, 10);
        viewIdMap.put(R.id.cl_real_name, 11);
        viewIdMap.put(R.id.tv_auth_real_name, 12);
        viewIdMap.put(R.id.tv_auth_real_name_desc, 13);
        viewIdMap.put(R.id.bt_real_name, 14);
        viewIdMap.put(R.id.iv_auth_real_name_pass, 15);
        viewIdMap.put(R.id.cl_beauty, 16);
        viewIdMap.put(R.id.tv_auth_beauty, 17);
        viewIdMap.put(R.id.tv_auth_beauty_desc, 18);
        viewIdMap.put(R.id.bt_beauty, 19);
        viewIdMap.put(R.id.iv_auth_beauty_pass, 20);
        viewIdMap.put(R.id.cl_wx, 21);
        viewIdMap.put(R.id.tv_auth_wx, 22);
        viewIdMap.put(R.id.tv_auth_wx_desc, 23);
        viewIdMap.put(R.id.bt_wx, 24);
        viewIdMap.put(R.id.iv_auth_wx_pass, 25);
    }

    /**
     * Starts at -1 so hasPendingBindings would report pending, but the constructor's invalidateAll call overwrites it with 1
     * before construction ends.
     */
    public long dirtyFlags = -1L;

    public AuthBinding(DataBindingComponent component, View root) {

        // The count 26 is the highest slot, 25, plus one; a view added to viewIdMap above slot 25
        // needs this number raised.
        this(component, root, mapBindings(component, root, 26, null, viewIdMap));
    }

    /** 由映射出的视图数组完成构造 */
    private AuthBinding(DataBindingComponent component, View root, Object[] bindings) {

        // Buttons go up in the order phone (4), real name (14), real people (9), wx (24), and the
        // pass icons follow that same order (5, 15, 10, 25); the beauty row in slots 16 to 20 is
        // mapped but passed to no field.
        super(component, root, (Button) bindings[4],
                (Button) bindings[14],
                (Button) bindings[9],
                (Button) bindings[24],
                (ImageView) bindings[5], (ImageView) bindings[15],
                (ImageView) bindings[10], (ImageView) bindings[25]);
        ((LinearLayout) bindings[0]).setTag(null);

        // Storing this binding under R.id.dataBinding on the root lets data binding lookups on
        // that view return this instance.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            // Any nonzero value counts as pending, so both the initial -1 and invalidateAll's 1 return true.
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
        // Returns false for every variableId, so no variable can be set on this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
