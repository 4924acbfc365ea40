/*
 * Abstract base that pairs a RadioGroup with a ViewPager2 for a tabbed layout; it stores both
 * references and declares no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RadioPagerBaseBinding extends ViewDataBinding {
    public final android.widget.RadioGroup radioGroup;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public RadioPagerBaseBinding(Object _bindingComponent, View _root, android.widget.RadioGroup radioGroup, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
        this.viewPager = viewPager;
    }

}
