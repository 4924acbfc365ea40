/*
 * Binds a settings screen layout with no bound values. Twelve id views are mapped, two switches
 * and the version text go to ItemSwitchBaseBinding, and the root is tagged with this binding.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.ll.R;

public final class SettingsBinding extends ItemSwitchBaseBinding {
  /**
   * Slot 0 is the root and the twelve ids take slots 1 to 12, which gives a size of 13.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_black, 1);
    sViewsWithIds.put(R.id.tv_sound_reminder, 2);
    sViewsWithIds.put(R.id.sc_sound_reminder, 3);
    sViewsWithIds.put(R.id.tv_personality_recommend, 4);
    sViewsWithIds.put(R.id.sc_personality_recommend, 5);
    sViewsWithIds.put(R.id.tv_user_agreement, 6);
    sViewsWithIds.put(R.id.tv_privacy_policy, 7);
    sViewsWithIds.put(R.id.tv_telecom_fraud, 8);
    sViewsWithIds.put(R.id.tv_check_update, 9);
    sViewsWithIds.put(R.id.tv_version, 10);
    sViewsWithIds.put(R.id.tv_cancel_account, 11);
    sViewsWithIds.put(R.id.tv_logout, 12);
  }

  public long mDirtyFlags = -1L;

  public SettingsBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 13, null, sViewsWithIds));
  }

  private SettingsBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // In the base's parameter order: the switch in slot 5 (sc_personality_recommend), then the
    // switch in slot 3 (sc_sound_reminder), then the text in slot 10 (tv_version).
    super(_bindingComponent, _root, (androidx.appcompat.widget.SwitchCompat) _bindings[5],
        (androidx.appcompat.widget.SwitchCompat) _bindings[3],
        (android.widget.TextView) _bindings[10]
        );
    ((ConstraintLayout) _bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With nothing bound, running the binding only marks it as up to date.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    /**
     * Accepts no variables; every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * There are no observable fields to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
