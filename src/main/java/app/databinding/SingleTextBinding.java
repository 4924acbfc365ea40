package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;

import com.js.ll.R;

public final class SingleTextBinding extends TextOnlyBinding {

    public long mDirtyFlags = -1L;

    public SingleTextBinding(b_2 bindingComponent, View root) {

        // There is a single slot: the root itself is the TextView, so no id map is needed.
        super(bindingComponent, root, (TextView) ViewDataBinding.M(root, 1, null)[0]
                );
        // Only the plain tag is cleared. The binding is stored under the keyed R.id.dataBinding
        // tag.
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        K();
    }

    @Override
    public final void H() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean J() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void K() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        O();
    }
}
