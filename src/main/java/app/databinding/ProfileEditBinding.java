/*
 * Binds the profile-edit layout, whose root is a ScrollView, for a layout that declares no
 * variables. The public constructor has mapBindings collect the views into a 45-slot array ordered
 * by the sViewsWithIds table. The private constructor then casts those slots into
 * EditProfileFragmentBinding's parameters or into locals, tags the root and marks the binding
 * dirty. After that the only state is dirtyFlags: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.js.ll.component.view.SoundWaveBar;
import com.js.ll.component.view.VoiceDurationView;

/**
 * Root ScrollView at index 0 and 33 ids at indices 1 to 33, hence the size 34 below. Each title
 * view comes right before its value view, for example tv_age_title 13 then tv_age 14.
 */
public final class ProfileEditBinding extends EditProfileFragmentBinding {
    /**
     * Shared by every instance and filled once by the static block below. mapBindings reads it to
     * place each view it finds, so every slot number must stay below the array size passed in the
     * public constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps the binding pending from creation. The constructor then sets it to 1 through
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    // Binding index of each view with an id in the layout
    static {
        // The table holds 44 ids in slots 1 to 44. With the root in slot 0, the array needs 45
        // entries.
        sViewsWithIds.put(com.js.ll.R.id.recycler_view, 1);
        sViewsWithIds.put(com.js.ll.R.id.cl_voice_sign, 2);
        sViewsWithIds.put(com.js.ll.R.id.tv_voice_sign_title, 3);
        sViewsWithIds.put(com.js.ll.R.id.tv_voice_sec, 4);
        sViewsWithIds.put(com.js.ll.R.id.tv_checking, 5);
        sViewsWithIds.put(com.js.ll.R.id.tv_base_personal_info, 6);
        sViewsWithIds.put(com.js.ll.R.id.tv_nickname_title, 7);
        sViewsWithIds.put(com.js.ll.R.id.tv_nickname, 8);
        sViewsWithIds.put(com.js.ll.R.id.tv_id_title, 9);
        sViewsWithIds.put(com.js.ll.R.id.tv_idx, 10);
        sViewsWithIds.put(com.js.ll.R.id.tv_sex_title, 11);
        sViewsWithIds.put(com.js.ll.R.id.tv_sex, 12);
        sViewsWithIds.put(com.js.ll.R.id.tv_age_title, 13);
        sViewsWithIds.put(com.js.ll.R.id.tv_age, 14);
        sViewsWithIds.put(com.js.ll.R.id.tv_height_title, 15);
        sViewsWithIds.put(com.js.ll.R.id.tv_height, 16);
        sViewsWithIds.put(com.js.ll.R.id.tv_city_title, 17);
        sViewsWithIds.put(com.js.ll.R.id.tv_city, 18);
        sViewsWithIds.put(com.js.ll.R.id.tv_profession_title, 19);
        sViewsWithIds.put(com.js.ll.R.id.tv_profession, 20);
        sViewsWithIds.put(com.js.ll.R.id.tv_dating_demand_title, 21);
        sViewsWithIds.put(com.js.ll.R.id.tv_dating_demand, 22);
        sViewsWithIds.put(com.js.ll.R.id.tv_sign_title, 23);
        sViewsWithIds.put(com.js.ll.R.id.tv_sign, 24);
        sViewsWithIds.put(com.js.ll.R.id.tv_fill_more_info, 25);
        sViewsWithIds.put(com.js.ll.R.id.tv_hometown_title, 26);
        sViewsWithIds.put(com.js.ll.R.id.tv_hometown, 27);
        sViewsWithIds.put(com.js.ll.R.id.tv_weight_title, 28);
        sViewsWithIds.put(com.js.ll.R.id.tv_weight, 29);
        sViewsWithIds.put(com.js.ll.R.id.tv_live_title, 30);
        sViewsWithIds.put(com.js.ll.R.id.tv_live_status, 31);
        sViewsWithIds.put(com.js.ll.R.id.tv_emo_title, 32);
        sViewsWithIds.put(com.js.ll.R.id.tv_emo, 33);
        // Slots 34 to 40 are passed to the superclass in table order, unlike the value texts
        // before them. An icon added here therefore also needs a cast at the matching position in
        // the super call.
        sViewsWithIds.put(com.js.ll.R.id.iv_age_icon, 34);
        sViewsWithIds.put(com.js.ll.R.id.iv_emo_icon, 35);
        sViewsWithIds.put(com.js.ll.R.id.iv_height_icon, 36);
        sViewsWithIds.put(com.js.ll.R.id.iv_hometown_icon, 37);
        sViewsWithIds.put(com.js.ll.R.id.iv_live_icon, 38);
        sViewsWithIds.put(com.js.ll.R.id.iv_profession_icon, 39);
        sViewsWithIds.put(com.js.ll.R.id.iv_weight_icon, 40);
        sViewsWithIds.put(com.js.ll.R.id.tv_unfinished_info_label, 41);
        sViewsWithIds.put(com.js.ll.R.id.tv_unfinished_info_title, 42);
        sViewsWithIds.put(com.js.ll.R.id.tv_voice_tips, 43);
        sViewsWithIds.put(com.js.ll.R.id.view_sound_wave_bar, 44);
    }

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root, puts root in slot 0 and each view with a
        // listed id in its slot. The null means this layout has no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not index order: recycler_view 1, root 0, then tv_age
        // 14, tv_checking 5, tv_city 18, tv_dating_demand 22, tv_emo 33, tv_height 16, tv_hometown
        // 27, tv_idx 10, tv_live_status 31, tv_nickname 8, tv_profession 20, tv_sex 12, tv_sign
        // 24, tv_voice_sec 4 and tv_weight 29, then the row icons, the unfinished-info texts, the voice
        // tips and the sound wave, 34 to 44. A new id at 45 needs the size raised to 46.
        super(bindingComponent, root, (RecyclerView) bindings[1], (ScrollView) bindings[0],
                (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[18], (TextView) bindings[22],
                (TextView) bindings[33], (TextView) bindings[16], (TextView) bindings[27], (TextView) bindings[10],
                (TextView) bindings[31], (TextView) bindings[8], (TextView) bindings[20], (TextView) bindings[12],
                (TextView) bindings[24], (VoiceDurationView) bindings[4], (TextView) bindings[29],
                (ImageView) bindings[34], (ImageView) bindings[35], (ImageView) bindings[36], (ImageView) bindings[37],
                (ImageView) bindings[38], (ImageView) bindings[39], (ImageView) bindings[40], (TextView) bindings[41],
                (TextView) bindings[42], (TextView) bindings[43], (SoundWaveBar) bindings[44]);
        // These views are cast but kept only in locals, so the binding exposes no field for them.
        // A slot holding a different view type still throws ClassCastException here.
        ConstraintLayout clVoiceSign = (ConstraintLayout) bindings[2];
        TextView tvAgeTitle = (TextView) bindings[13];
        TextView tvBasePersonalInfo = (TextView) bindings[6];
        TextView tvCityTitle = (TextView) bindings[17];
        TextView tvDatingDemandTitle = (TextView) bindings[21];
        TextView tvEmoTitle = (TextView) bindings[32];
        TextView tvFillMoreInfo = (TextView) bindings[25];
        TextView tvHeightTitle = (TextView) bindings[15];
        TextView tvHometownTitle = (TextView) bindings[26];
        TextView tvIdTitle = (TextView) bindings[9];
        TextView tvLiveTitle = (TextView) bindings[30];
        TextView tvNicknameTitle = (TextView) bindings[7];
        TextView tvProfessionTitle = (TextView) bindings[19];
        TextView tvSexTitle = (TextView) bindings[11];
        TextView tvSignTitle = (TextView) bindings[23];
        TextView tvVoiceSignTitle = (TextView) bindings[3];
        TextView tvWeightTitle = (TextView) bindings[28];
        // Clears the plain tag of the scroll root. The keyed tag set next is stored separately.
        ((ScrollView) bindings[0]).setTag(null);
        // Code that holds only the root view can get this binding back from this keyed tag.
        root.setTag(com.js.ll.R.id.dataBinding, this);
        // Called last, so the rebind it schedules only ever sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The lock on this keeps the flag writes here and in invalidateAll from interleaving with
        // the read in hasPendingBindings across threads.
        synchronized (this) {
            // With no variables to apply, running the bindings consists only of clearing the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the lock; it asks the framework for a later executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }
}
