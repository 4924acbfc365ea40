/*
 * Abstract binding base holding a frame container and an overlay view for one layout, with no
 * observable fields registered with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.LocalFrameLayout;

public abstract class OverlayBinding extends ViewDataBinding {
    public final LocalFrameLayout container;
    public final View overlayView;

    public OverlayBinding(Object _bindingComponent, View _root
        , LocalFrameLayout container, View overlayView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.overlayView = overlayView;
    }

}
