/*
 * Binds the profile layout. mapBindings resolves 55 view slots, and the constructor passes 39 of
 * them to ProfileBaseBinding2 by index. Index 0 is the root ScrollView and indices 1 to 54 come
 * from the id table in the static block. The other 15 slots, such as 1, 6, 7 and 14, are located
 * but not kept. With no variables or expressions, the binding only tracks whether its first rebind
 * is pending: invalidateAll in the constructor sets that bit and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;
import com.js.ll.component.view.GridLayout;
import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.TextNumView;
import com.js.ll.component.view.VipLevelLayout;

public final class ProfileBinding3 extends ProfileBaseBinding2 {

	/**
	 * Each put ties a layout id to a slot of the bindings array, and the slot numbers must stay in
	 * step with the indices the private constructor reads; for example, R.id.tv_fans goes to 13,
	 * which the constructor passes as fansNum.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_container, 1);
		sViewsWithIds.put(R.id.cl_top_layout, 2);
		sViewsWithIds.put(R.id.iv_head, 3);
		sViewsWithIds.put(R.id.tv_name, 4);
		sViewsWithIds.put(R.id.vip_level_layout, 5);
		sViewsWithIds.put(R.id.layer_id, 6);
		sViewsWithIds.put(R.id.beauty_view, 7);
		sViewsWithIds.put(R.id.tv_user_idx, 8);
		sViewsWithIds.put(R.id.iv_red_packet, 9);
		sViewsWithIds.put(R.id.iv_edit, 10);
		sViewsWithIds.put(R.id.tv_follow, 11);
		sViewsWithIds.put(R.id.guideline1, 12);
		sViewsWithIds.put(R.id.tv_fans, 13);
		sViewsWithIds.put(R.id.tv_fans_title, 14);
		sViewsWithIds.put(R.id.guideline2, 15);
		sViewsWithIds.put(R.id.tv_follow_each, 16);
		sViewsWithIds.put(R.id.cl_me_info, 17);
		sViewsWithIds.put(R.id.tv_diamond, 18);
		sViewsWithIds.put(R.id.tv_coin, 19);
		sViewsWithIds.put(R.id.iv_first_recharge, 20);
		sViewsWithIds.put(R.id.cl_auth, 21);
		sViewsWithIds.put(R.id.iv_auth_real_people, 22);
		sViewsWithIds.put(R.id.iv_auth_real_name, 23);
		sViewsWithIds.put(R.id.iv_auth_phone, 24);
		sViewsWithIds.put(R.id.iv_auth_wx, 25);
		sViewsWithIds.put(R.id.auth_desc_group, 26);
		sViewsWithIds.put(R.id.tv_auth_title, 27);
		sViewsWithIds.put(R.id.tv_auth_desc, 28);
		sViewsWithIds.put(R.id.auth_logo, 29);
		sViewsWithIds.put(R.id.cl_vip, 30);
		sViewsWithIds.put(R.id.iv_vip_logo, 31);
		sViewsWithIds.put(R.id.tv_vip_level, 32);
		sViewsWithIds.put(R.id.tv_vip_desc, 33);
		sViewsWithIds.put(R.id.ll_menu, 34);
		sViewsWithIds.put(R.id.tv_beauty_setting, 35);
		sViewsWithIds.put(R.id.tv_chat_setting, 36);
		sViewsWithIds.put(R.id.tv_invite_new, 37);
		sViewsWithIds.put(R.id.tv_task, 38);
		sViewsWithIds.put(R.id.tv_common_setting, 39);
		sViewsWithIds.put(R.id.tv_dynamic, 40);
		sViewsWithIds.put(R.id.tv_vip, 41);
		sViewsWithIds.put(R.id.tv_auth, 42);
		sViewsWithIds.put(R.id.tv_report_center, 43);
		sViewsWithIds.put(R.id.ll_menu1, 44);
		sViewsWithIds.put(R.id.tv_service, 45);
		sViewsWithIds.put(R.id.tv_service_unread_count, 46);
		sViewsWithIds.put(R.id.tv_behavior, 47);
		sViewsWithIds.put(R.id.tv_privacy, 48);
		sViewsWithIds.put(R.id.tv_setting, 49);
		sViewsWithIds.put(R.id.first_recharge_group, 50);
		sViewsWithIds.put(R.id.tv_first_recharge_title, 51);
		sViewsWithIds.put(R.id.tv_first_recharge_price, 52);
		sViewsWithIds.put(R.id.tv_gral, 53);
		sViewsWithIds.put(R.id.tv_blacklist, 54);
	}

	/**
	 * All bits are set at first, so hasPendingBindings is true until executeBindings runs;
	 * invalidateAll narrows the value to bit 1.
	 */
	public long mDirtyFlags = -1L;

	public ProfileBinding3(androidx.databinding.DataBindingComponent rootBindingComponent,
						   View root) {
		// 55 slots: the root at index 0 plus the 54 ids listed above; a slot whose view is not
		// found stays null.
		this(rootBindingComponent, root, ViewDataBinding.mapBindings(rootBindingComponent, root, 55, null, sViewsWithIds));
	}

	private ProfileBinding3(androidx.databinding.DataBindingComponent rootBindingComponent, View root, Object[] bindings) {
		// Arguments follow ProfileBaseBinding2's parameter order, not slot order: the sixteenth
		// argument, slot 42 (tv_auth), becomes authText, and the 22nd, slot 13, becomes fansNum. A
		// view of the wrong type in any slot throws ClassCastException when the binding is built.
		super(rootBindingComponent, root, (Group) bindings[26], (ConstraintLayout) bindings[21],
				(ConstraintLayout) bindings[2], (ConstraintLayout) bindings[30], (View) bindings[12],
				(View) bindings[15], (ImageView) bindings[24], (ImageView) bindings[23],
				(ImageView) bindings[22], (ImageView) bindings[25], (ImageView) bindings[20],
				(PictureView) bindings[3], (ImageView) bindings[31], (GridLayout) bindings[34],
				(GridLayout) bindings[44], (TextView) bindings[42], (TextView) bindings[35],
				(TextView) bindings[36], (TextNumView) bindings[19], (TextView) bindings[39],
				(TextNumView) bindings[18], (TextNumView) bindings[13], (TextNumView) bindings[11],
				(TextNumView) bindings[16], (TextView) bindings[4], (TextView) bindings[48],
				(TextView) bindings[46], (TextView) bindings[8], (TextView) bindings[41],
				(TextView) bindings[33], (TextView) bindings[32], (VipLevelLayout) bindings[5],
				(TextView) bindings[27], (TextView) bindings[28], (Group) bindings[50], (TextView) bindings[51],
				(TextView) bindings[52], (TextNumView) bindings[53], (TextView) bindings[54]);
		((ScrollView) bindings[0]).setTag(null);
		// Stores this binding on the root under R.id.dataBinding so it can be fetched from the
		// root view later.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}


	/**
	 * The layout has no expressions, so there is nothing to write to the views; a rebind only
	 * marks the work as done.
	 */
	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

    /**
     * No layout variables exist, so every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
