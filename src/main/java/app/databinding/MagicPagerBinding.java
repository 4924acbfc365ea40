/*
 * Abstract base holding two ConstraintLayouts, root and content, plus an icon, a MagicIndicator
 * and a ViewPager, all resolved by a concrete binding and passed in; the 0 given to
 * ViewDataBinding means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MagicPagerBinding extends ViewDataBinding {
   public final ImageView iconView;
   public final MagicIndicator indicator;
   public final ViewPager pager;
   public final ConstraintLayout rootLayout;
   public final ConstraintLayout contentLayout;

   /**
    * The content layout sits between the indicator and the pager in this parameter list, so it is
    * the fourth view argument.
    */
   public MagicPagerBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView iconView, MagicIndicator indicator, ConstraintLayout contentLayout, ViewPager pager) {
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.iconView = iconView;
      this.indicator = indicator;
      this.contentLayout = contentLayout;
      this.pager = pager;
   }
}
