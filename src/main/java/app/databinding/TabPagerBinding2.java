/*
 * Base holding a MagicIndicator and a ViewPager for tabbed layouts, each set once in the
 * constructor. A subclass maps the views and supplies the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public final MagicIndicator indicator;
    public final ViewPager viewPager;

    public TabPagerBinding2(final Object component, final View root, final MagicIndicator indicator, final ViewPager viewPager) {
        super(component, root, 0);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
