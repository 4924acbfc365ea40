/*
 * Abstract base holding a root ConstraintLayout, an icon, a MagicIndicator and a ViewPager that a
 * concrete binding resolves and passes in; the 0 passed to ViewDataBinding means no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MagicIndicatorBinding extends ViewDataBinding {
   public final ImageView iconView;
   public final MagicIndicator indicator;
   public final ViewPager pager;
   public final ConstraintLayout rootLayout;

   public MagicIndicatorBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView iconView, MagicIndicator indicator, ViewPager pager) {
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.iconView = iconView;
      this.indicator = indicator;
      this.pager = pager;
   }
}
