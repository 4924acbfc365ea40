/*
 * Holds final references to a Banner, a MagicIndicator, a TextView and a ViewPager for one layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BannerHeaderBinding extends ViewDataBinding {
    public final Banner banner;
    public final MagicIndicator pageIndicator;
    public final TextView titleText;
    public final ViewPager viewPager;

    public BannerHeaderBinding(Object obj, View view, Banner banner, MagicIndicator magicIndicator, TextView textView, ViewPager viewPager) {
        // Passing 0 tells ViewDataBinding that this binding observes no fields of its own.
        super(obj, view, 0);
        this.banner = banner;
        this.pageIndicator = magicIndicator;
        this.titleText = textView;
        this.viewPager = viewPager;
    }
}
