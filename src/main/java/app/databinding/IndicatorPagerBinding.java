/*
 * Abstract holder for a layout with an image, a MagicIndicator, a title and a ViewPager.
 * Subclasses pass the views they look up to the constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class IndicatorPagerBinding
  extends ViewDataBinding
{
  public final ImageView imageView;
  public final MagicIndicator magicIndicator;
  public final TextView titleView;
  public final ViewPager viewPager;
  
  public IndicatorPagerBinding(Object component, View root, ImageView imageView, MagicIndicator magicIndicator, TextView titleView, ViewPager viewPager)
  {
    // The 0 tells ViewDataBinding there are no observable fields to track.
    super(component, root, 0);
    this.imageView = imageView;
    this.magicIndicator = magicIndicator;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }
}
