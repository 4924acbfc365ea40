/*
 * Abstract base for a tabbed screen layout. It holds title, subtitle and hint texts, left and
 * right buttons, a ViewPager, a RadioGroup, a SlidingTabLayout and a badge view, all passed in by
 * a concrete binding. A subclass must implement setClickListener, and clickListener is the mutable
 * field it can keep the listener in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class MainTabBinding extends ViewDataBinding {
   public final TextView badgeView;
   public final Button leftButton;
   public final TextView hintView;
   public final ViewPager pager;
   public final Button rightButton;
   public final ConstraintLayout rootLayout;
   public final SlidingTabLayout slidingTabLayout;
   public final RadioGroup tabGroup;
   public final TextView subtitleView;
   public final TextView titleView;
   /**
    * Public and non-final, so it starts null and can be replaced after construction.
    */
   public View.OnClickListener clickListener;

   /**
    * The 0 tells ViewDataBinding that no observable fields are tracked.
    */
   public MainTabBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, TextView hintView, Button leftButton, Button rightButton, ViewPager pager, ConstraintLayout rootLayout, RadioGroup tabGroup, SlidingTabLayout slidingTabLayout, TextView badgeView) {
      super(_bindingComponent, _root, 0);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.hintView = hintView;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.pager = pager;
      this.rootLayout = rootLayout;
      this.tabGroup = tabGroup;
      this.slidingTabLayout = slidingTabLayout;
      this.badgeView = badgeView;
   }

   public abstract void setClickListener(View.OnClickListener listener);
}
