/*
 * Holds final references to one ImageView and one TextView, set once by a subclass constructor,
 * with no variables or observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBaseBinding extends ViewDataBinding {

	// views
	public final android.widget.ImageView iconView;
	public final android.widget.TextView titleText;

	public IconTitleBaseBinding(Object rootBindingComponent,
								   View root, android.widget.ImageView iconView,
								   android.widget.TextView titleText) {
		super(rootBindingComponent, root, 0);
		this.iconView = iconView;
		this.titleText = titleText;
	}
}
