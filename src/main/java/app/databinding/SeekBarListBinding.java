/*
 * Abstract holder for a layout with a RecyclerView, a ConstraintLayout and a DiscreteSeekBar.
 * Subclasses supply the views and implement setClickListener().
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class SeekBarListBinding
  extends ViewDataBinding
{
  public final ConstraintLayout recordList;
  public final RecyclerView recyclerView;
  public final DiscreteSeekBar seekBar;

  /**
   * The constructor takes recyclerView before recordList, an order unlike the field declarations,
   * so callers must pass them in that order.
   */
  public SeekBarListBinding(Object component, View root, RecyclerView recyclerView, ConstraintLayout recordList, DiscreteSeekBar seekBar)
  {
    super(component, root, 0);
    this.recyclerView = recyclerView;
    this.recordList = recordList;
    this.seekBar = seekBar;
  }

  public abstract void setClickListener(View.OnClickListener listener);
}
