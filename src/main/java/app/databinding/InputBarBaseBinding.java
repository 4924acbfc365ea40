/*
 * Holds final references to a root ConstraintLayout, an EditText and an ImageView, stored once
 * from a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InputBarBaseBinding extends ViewDataBinding {

	// views
	public final android.widget.ImageView clearIcon;
	public final android.widget.EditText inputText;
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public InputBarBaseBinding(Object rootBindingComponent,
								  View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
								  android.widget.EditText inputText, android.widget.ImageView clearIcon) {
		// The parameters take rootLayout first and clearIcon last, unlike the field order, so
		// callers must match this parameter list by position.
		super(rootBindingComponent, root, 0);
		this.rootLayout = rootLayout;
		this.inputText = inputText;
		this.clearIcon = clearIcon;
	}
}
