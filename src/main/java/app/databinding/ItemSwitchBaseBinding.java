/*
 * Holds two SwitchCompat toggles and a status text view for a switch item. The constructor sets
 * each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSwitchBaseBinding extends ViewDataBinding {

    public final SwitchCompat firstSwitch;

    public final SwitchCompat secondSwitch;

    public final TextView statusText;

    /**
     * The 0 declares that this binding observes no local fields.
     */
    public ItemSwitchBaseBinding(Object obj, View view, SwitchCompat switchCompat, SwitchCompat switchCompat2, TextView textView) {
        super(obj, view, 0);
        this.firstSwitch = switchCompat;
        this.secondSwitch = switchCompat2;
        this.statusText = textView;
    }
}
