/*
 * Abstract binding for a card layout that holds a countdown image, two PictureViews, a loading
 * image, a LinearLayout container, four TextViews and a divider view. It only keeps the final
 * references a subclass passes to the constructor, and it declares no setters, flags or listeners
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.CountdownImageView;
import com.js.ll.component.view.LoadingImageView;
import com.js.ll.component.view.PictureView;

public abstract class PhotoCardBaseBinding extends ViewDataBinding {

  @NonNull public final CountdownImageView countdownView;

  @NonNull public final PictureView firstPhotoView;

  @NonNull public final PictureView secondPhotoView;

  @NonNull public final LoadingImageView loadingView;

  @NonNull public final LinearLayout container;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  @NonNull public final TextView thirdText;

  @NonNull public final TextView fourthText;

  @NonNull public final View divider;

  /**
   * The parameters arrive in the same order as the fields, and a subclass must match that order
   * when it casts entries from its slot array.
   */
  public PhotoCardBaseBinding(
      Object _bindingComponent, View _root,
      CountdownImageView countdownView,
      PictureView firstPhotoView,
      PictureView secondPhotoView,
      LoadingImageView loadingView,
      LinearLayout container,
      TextView firstText,
      TextView secondText,
      TextView thirdText,
      TextView fourthText,
      View divider) {
    // No observable fields are registered with ViewDataBinding, so the count is 0.
    super(_bindingComponent, _root, 0);
    this.countdownView = countdownView;
    this.firstPhotoView = firstPhotoView;
    this.secondPhotoView = secondPhotoView;
    this.loadingView = loadingView;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
  }
}
