/*
 * An accessibility action that dismisses a view through a SwipeDismissBehavior. When behavior.s
 * accepts the child, it shifts the view off by its full width, hides it and calls the behavior's
 * dismiss listener.
 */
package app.ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import k0.k0_2;

import l0.k_2;

public final class SwipeDismissAccessibilityAction implements k_2 {
	public final SwipeDismissBehavior behavior;

	public SwipeDismissAccessibilityAction(SwipeDismissBehavior behavior) {
		this.behavior = behavior;
	}

	@Override public final boolean perform(View child, k_2.a_2 v) {
		if (behavior.s(child)) {
			int dir = k0_2.e_2.d(child);
			// layout direction 1 is right-to-left
			boolean isRtl = dir == 1;

			// swipe direction 0 is start-to-end, 1 is end-to-start
			int direction = behavior.c;
			// Left means start-to-end in right-to-left layouts or end-to-start otherwise, so
			// direction 1 in left-to-right layouts gives offset -width.
			boolean left = (direction == 0 && isRtl)
				|| (direction == 1 && !isRtl);

			int width = child.getWidth();
			int offset = left ? -width : width;
			k0_2.j(offset, child);
			child.setAlpha(0);
			if (behavior.getListener() != null) {
				behavior.getListener().onDismiss(child);
			}
			return true;
		}
		// The child is left untouched when behavior.s rejects it.
		return false;
	}
}
