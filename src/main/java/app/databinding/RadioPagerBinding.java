/*
 * Abstract binding base that holds a RadioGroup and a ViewPager2 as final fields; the constructor
 * stores them and passes 0, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RadioPagerBinding extends ViewDataBinding {
    public final android.widget.RadioGroup radioGroup;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public RadioPagerBinding(Object _bindingComponent, View _root, android.widget.RadioGroup radioGroup, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
        this.viewPager = viewPager;
    }

}
