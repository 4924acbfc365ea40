/*
 * Holds the views of a search layout and the OnClickListener that its implementation forwards
 * clicks to. The constructor only stores the references it receives. The 0 passed to the base
 * class means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpectSearchBinding extends ViewDataBinding {
  /**
   * Set through setClickListener(). While it is null, clicks on the bound views do nothing.
   */
  public View.OnClickListener clickListener;

  public final EditText input;

  public final ImageView actionIcon;

  public final RecyclerView expectList;

  public final RecyclerView recommendList;

  public final NestedScrollView scrollView;

  public final TextView confirmText;

  public ExpectSearchBinding(Object _bindingComponent, View _root,
      EditText input, ImageView actionIcon, RecyclerView expectList, RecyclerView recommendList,
      NestedScrollView scrollView, TextView confirmText) {
    super(_bindingComponent, _root, 0);
    this.input = input;
    this.actionIcon = actionIcon;
    this.expectList = expectList;
    this.recommendList = recommendList;
    this.scrollView = scrollView;
    this.confirmText = confirmText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
