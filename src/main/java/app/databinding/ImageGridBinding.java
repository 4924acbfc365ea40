/*
 * Holds four WebpView images, a root ConstraintLayout, two text views and a plain divider view for
 * a grid layout. It also keeps an mIndex value that a subclass supplies through setIndex, and the
 * 0 passed to the parent means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.WebpView;

public abstract class ImageGridBinding extends ViewDataBinding {
public final WebpView webpViewA;
public final WebpView webpViewB;
public final WebpView webpViewC;
public final WebpView webpViewD;
public final ConstraintLayout rootLayout;
public final TextView textViewA;
public final TextView textViewB;
public final View divider;
/**
 * Nothing in this class reads or writes it; a subclass's setIndex is the declared way to set it.
 */
public int mIndex;

public ImageGridBinding(Object _bindingComponent, View _root
    , WebpView webpViewA
    , WebpView webpViewB
    , WebpView webpViewC
    , WebpView webpViewD
    , ConstraintLayout rootLayout
    , TextView textViewA
    , TextView textViewB
    , View divider
) {
        super(_bindingComponent, _root, 0);
        this.webpViewA = webpViewA;
        this.webpViewB = webpViewB;
        this.webpViewC = webpViewC;
        this.webpViewD = webpViewD;
        this.rootLayout = rootLayout;
        this.textViewA = textViewA;
        this.textViewB = textViewB;
        this.divider = divider;
        }

/**
 * Each concrete binding implements this to receive the index variable for its layout.
 */
public abstract void setIndex(int index);
}
