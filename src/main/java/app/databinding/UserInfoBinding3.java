/*
 * Base binding for a row that keeps four views, an age and sex layout, an avatar and two text
 * views, in final fields that a generated subclass fills once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.AgeSexLayout;
import com.js.ll.component.view.PictureView;

/**
 * Holds the views of an anchor row: age and gender badge, avatar, name and online status text.
 */
public abstract class UserInfoBinding3 extends ViewDataBinding {

  @NonNull public final AgeSexLayout ageSexLayout;

  @NonNull public final PictureView avatarView;

  @NonNull public final TextView nameText;

  @NonNull public final TextView ageText;

  public UserInfoBinding3(
      Object _bindingComponent, View _root,
      AgeSexLayout ageSexLayout,
      PictureView avatarView,
      TextView nameText,
      TextView ageText) {
    // The 0 means the binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.ageSexLayout = ageSexLayout;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.ageText = ageText;
  }
}
