/*
 * Holds a root ConstraintLayout, an image view, a MagicIndicator and a ViewPager for a tabbed
 * layout; no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabBinding extends ViewDataBinding {
public final ImageView imageView;
public final MagicIndicator indicator;
public final ConstraintLayout rootLayout;
public final ViewPager pager;

/**
 * The parameter order starts with rootLayout, which differs from the field order, so callers must
 * follow this order.
 */
public TabBinding(Object _bindingComponent, View _root
    , ConstraintLayout rootLayout
    , ImageView imageView
    , MagicIndicator indicator
    , ViewPager pager
) {
        super(_bindingComponent, _root, 0
        );
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.indicator = indicator;
        this.pager = pager;
        }
}
