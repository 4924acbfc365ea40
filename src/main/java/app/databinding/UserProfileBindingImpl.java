/*
 * Binds a large layout that has no variables. The constructor resolves 59 id-mapped views plus the
 * root into a 60-slot array and passes 51 of them, each cast to its view type, to the base class
 * in that class's parameter order. It then clears a tag, stores itself on the root and
 * invalidates. From then on the only state is dirtyFlags: invalidateAll() sets it,
 * executeBindings() clears it and hasPendingBindings() reads it, all under the lock on this.
 * setVariable() and onFieldChange() accept nothing.
 */
package app.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
public final class UserProfileBindingImpl extends ProfileDetailBinding  {

    /**
     * Ids map to slots 1 through 59 in one consecutive run. Slot 0 is the root, which is why
     * mapBindings is asked for 60 slots. Adding a view means adding its id here and raising that
     * count together.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.js.ll.R.id.scroll_view, 1);
        sViewsWithIds.put(com.js.ll.R.id.cl_container, 2);
        sViewsWithIds.put(com.js.ll.R.id.banner, 3);
        sViewsWithIds.put(com.js.ll.R.id.tv_voice_duration, 4);
        sViewsWithIds.put(com.js.ll.R.id.iv_voice_anim, 5);
        sViewsWithIds.put(com.js.ll.R.id.tv_name, 6);
        sViewsWithIds.put(com.js.ll.R.id.vip_level_layout, 7);
        sViewsWithIds.put(com.js.ll.R.id.iv_real_people, 8);
        sViewsWithIds.put(com.js.ll.R.id.iv_online, 9);
        sViewsWithIds.put(com.js.ll.R.id.tv_favorite, 10);
        sViewsWithIds.put(com.js.ll.R.id.tv_id, 11);
        sViewsWithIds.put(com.js.ll.R.id.tv_power, 12);
        sViewsWithIds.put(com.js.ll.R.id.rich_level_layout, 13);
        sViewsWithIds.put(com.js.ll.R.id.charm_level_layout, 14);
        sViewsWithIds.put(com.js.ll.R.id.tv_signature, 15);
        sViewsWithIds.put(com.js.ll.R.id.cl_auth_info, 16);
        sViewsWithIds.put(com.js.ll.R.id.tv_auth_real_people, 17);
        sViewsWithIds.put(com.js.ll.R.id.tv_auth_real_name, 18);
        sViewsWithIds.put(com.js.ll.R.id.tv_auth_phone, 19);
        sViewsWithIds.put(com.js.ll.R.id.tv_auth_wx, 20);
        sViewsWithIds.put(com.js.ll.R.id.cl_dynamic, 21);
        sViewsWithIds.put(com.js.ll.R.id.tv_dynamic_title, 22);
        sViewsWithIds.put(com.js.ll.R.id.tv_more_dynamic, 23);
        sViewsWithIds.put(com.js.ll.R.id.recycler_view_dynamic, 24);
        sViewsWithIds.put(com.js.ll.R.id.line1, 25);
        sViewsWithIds.put(com.js.ll.R.id.tv_user_info_title, 26);
        sViewsWithIds.put(com.js.ll.R.id.flow_base_info, 27);
        sViewsWithIds.put(com.js.ll.R.id.tv_age, 28);
        sViewsWithIds.put(com.js.ll.R.id.tv_height, 29);
        sViewsWithIds.put(com.js.ll.R.id.tv_weight, 30);
        sViewsWithIds.put(com.js.ll.R.id.tv_constellation, 31);
        sViewsWithIds.put(com.js.ll.R.id.tv_city, 32);
        sViewsWithIds.put(com.js.ll.R.id.tv_professional, 33);
        sViewsWithIds.put(com.js.ll.R.id.tv_emo_status, 34);
        sViewsWithIds.put(com.js.ll.R.id.tv_dating_demand, 35);
        sViewsWithIds.put(com.js.ll.R.id.tv_live_status, 36);
        sViewsWithIds.put(com.js.ll.R.id.tv_price, 37);
        sViewsWithIds.put(com.js.ll.R.id.cl_my_label, 38);
        sViewsWithIds.put(com.js.ll.R.id.line2, 39);
        sViewsWithIds.put(com.js.ll.R.id.tv_my_label_title, 40);
        sViewsWithIds.put(com.js.ll.R.id.iv_more_my_label, 41);
        sViewsWithIds.put(com.js.ll.R.id.bt_add_my_label, 42);
        sViewsWithIds.put(com.js.ll.R.id.tv_add_my_label_desc, 43);
        sViewsWithIds.put(com.js.ll.R.id.flow_my_label, 44);
        sViewsWithIds.put(com.js.ll.R.id.cl_like_label, 45);
        sViewsWithIds.put(com.js.ll.R.id.line, 46);
        sViewsWithIds.put(com.js.ll.R.id.tv_like_label_title, 47);
        sViewsWithIds.put(com.js.ll.R.id.iv_more_like_label, 48);
        sViewsWithIds.put(com.js.ll.R.id.bt_add_like_label, 49);
        sViewsWithIds.put(com.js.ll.R.id.tv_add_like_label_desc, 50);
        sViewsWithIds.put(com.js.ll.R.id.flow_like_label, 51);
        sViewsWithIds.put(com.js.ll.R.id.cl_gift, 52);
        sViewsWithIds.put(com.js.ll.R.id.tv_gift, 53);
        sViewsWithIds.put(com.js.ll.R.id.recycler_view_gift, 54);
        sViewsWithIds.put(com.js.ll.R.id.bt_edit, 55);
        sViewsWithIds.put(com.js.ll.R.id.iv_accost, 56);
        sViewsWithIds.put(com.js.ll.R.id.iv_call, 57);
        sViewsWithIds.put(com.js.ll.R.id.iv_private_chat, 58);
        sViewsWithIds.put(com.js.ll.R.id.group, 59);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings() clears it. The
     * constructor's invalidateAll() replaces this with 1.
     */
    public long dirtyFlags = -1L;

    public UserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Builds the slot array first and hands it to the private constructor, which does the
        // casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, null, sViewsWithIds));
    }
    /**
     * Private, so the slot array can only come from the public constructor's mapBindings call.
     */
    private UserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the slot numbers jump
        // around. Each cast must match the view type mapBindings put in that slot; for example,
        // slot 3 must be a Banner and slot 49 a Button, or construction fails with
        // ClassCastException.
        super(bindingComponent, root
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.Button) bindings[49]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[55]
            , (com.js.ll.component.view.CharmLevelLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[51]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[44]
            , (androidx.constraintlayout.widget.Group) bindings[59]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.js.ll.component.view.PhotoView) bindings[5]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (com.js.ll.component.view.RichLevelLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (com.js.ll.component.view.VipLevelLayout) bindings[7]
            );
        // Clears the tag on the constraintThird view once mapBindings has finished reading the
        // layout's tags.
        this.constraintThird.setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can be looked up from
        // the root view later.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Called last, after every field is assigned, because it goes on to call requestRebind().
        invalidateAll();
    }

    /**
     * With no variables, binding only clears the pending flag. The lock keeps it consistent with
     * hasPendingBindings() and invalidateAll().
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * True while work is pending: before the first executeBindings(), and after each invalidateAll() until the next executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        // Holds the lock only for the read, so a flag set just after the check shows up on the
        // next call.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag inside the lock before calling requestRebind(), so a concurrent executeBindings() either sees it or
     * clears it afterwards.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 1 is the only bit in the flag mapping (the
            // invalidate-all bit) and there is nothing else to keep.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because there is no variable to set, so a generic setVariable
        // call has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change and a field update never
        // marks the binding dirty.
        return false;
    }
}
