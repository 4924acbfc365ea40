/*
 * Holds final references to three plain View objects, top, middle and bottom, which a subclass
 * finds and passes once through the constructor; no observable fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeViewBaseBinding extends ViewDataBinding {

	// views
	public final android.view.View bottomView;
	public final android.view.View middleView;
	public final android.view.View topView;

	public ThreeViewBaseBinding(Object rootBindingComponent, View root,
								   android.view.View topView, android.view.View middleView,
								   android.view.View bottomView) {
		super(rootBindingComponent, root, 0);
		this.topView = topView;
		this.middleView = middleView;
		this.bottomView = bottomView;
	}
}
