/*
 * Holds an icon, a MagicIndicator and a ViewPager, which a concrete binding supplies from its
 * mapped views; it declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ImageIndicatorPagerBinding extends ViewDataBinding {
    public final ImageView icon;
    public final MagicIndicator indicator;
    public final ViewPager pager;
    public ImageIndicatorPagerBinding(Object _bindingComponent, View _root, ImageView icon,
            MagicIndicator indicator, ViewPager pager) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.indicator = indicator;
        this.pager = pager;
    }
}
