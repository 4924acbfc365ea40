/*
 * Each view is a non-null final field set once in the constructor. The two variables are protected
 * fields that the getters read directly. Their setters are abstract, so a subclass decides how a
 * new value is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.js.ll.component.view.MatchVideoView;

/**
 * Holds the views of the one-tap login screen and its two variables: the click listener that all
 * its buttons share and whether the agreement is checked.
 */
public abstract class MatchCardBinding extends ViewDataBinding {

  @NonNull public final MaterialButton actionButton;

  @NonNull public final ImageView iconView;

  @NonNull public final ImageView badgeView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView detailText;

  @NonNull public final TextView priceText;

  @NonNull public final TextView tagText;

  @NonNull public final MatchVideoView videoView;

  /**
   * Starts as null, and getClickListener returns it as is until something assigns it.
   */
  protected View.OnClickListener clickListener;

  /**
   * Starts as false, so getChecked reports unchecked until the field is assigned.
   */
  protected boolean checked;

  public MatchCardBinding(
      Object _bindingComponent, View _root,
      MaterialButton actionButton,
      ImageView iconView,
      ImageView badgeView,
      TextView titleText,
      TextView subtitleText,
      TextView detailText,
      TextView priceText,
      TextView tagText,
      MatchVideoView videoView) {
    // The 0 means ViewDataBinding tracks no observable local fields; both variables are plain
    // fields, not observables.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.tagText = tagText;
    this.videoView = videoView;
  }

  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * The getter only reads the field, so an implementation has to assign clickListener for
   * getClickListener to see the new value.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public boolean getChecked() {
    return checked;
  }

  public abstract void setChecked(boolean checked);
}
