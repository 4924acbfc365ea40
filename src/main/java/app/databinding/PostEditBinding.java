/*
 * Abstract holder for a post editing layout. It stores an EditText, a PictureView and seven
 * TextViews, plus an int position that subclasses set through setPosition().
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class PostEditBinding
  extends ViewDataBinding
{
  public final EditText editText;
  public final TextView fifthText;
  public final TextView firstText;
  public final TextView fourthText;
  public int mPosition;
  public final PictureView pictureView;
  public final TextView secondText;
  public final TextView seventhText;
  public final TextView sixthText;
  public final TextView tvFillInfoDesc;
  
  public PostEditBinding(Object component, View root, EditText editText, PictureView pictureView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText)
  {
    // The 0 means no observable fields are tracked.
    super(component, root, 0);
    this.editText = editText;
    this.pictureView = pictureView;
    this.firstText = firstText;
    this.secondText = secondText;
    // No thirdText field exists, so the third text view is reached through tvFillInfoDesc.
    this.tvFillInfoDesc = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }
  
  public abstract void setPosition(int position);

  /**
   * Returns mPosition, which is 0 until something assigns it.
   */
  public int getPosition() {
    return mPosition;
  }
}
