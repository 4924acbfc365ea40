/*
 * Abstract binding that holds an avatar PictureView, id and name TextViews and a VipLevelLayout
 * for a subclass such as UserItemBinding2. It only stores these references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

public abstract class UserItemBaseBinding extends ViewDataBinding {

  @NonNull public final PictureView avatarView;

  @NonNull public final TextView idText;

  @NonNull public final TextView nameText;

  @NonNull public final VipLevelLayout vipLevelView;

  public UserItemBaseBinding(
      Object _bindingComponent, View _root,
      PictureView avatarView,
      TextView idText,
      TextView nameText,
      VipLevelLayout vipLevelView) {
    // 0: nothing observable is watched.
    super(_bindingComponent, _root, 0);
    this.avatarView = avatarView;
    this.idText = idText;
    this.nameText = nameText;
    this.vipLevelView = vipLevelView;
  }
}
