/*
 * Base binding for a row that keeps six views in final fields, which a generated subclass sets
 * once through the constructor: a button, an avatar, an image, two text views and a VIP level
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;
import com.js.ll.component.view.VipLevelLayout;

/**
 * Holds the views of a contact row: follow button, avatar, online badge, id text, name and VIP
 * level.
 */
public abstract class VipProfileBinding extends ViewDataBinding {

  @NonNull public final Button actionButton;

  @NonNull public final PictureView avatarView;

  @NonNull public final ImageView badgeView;

  @NonNull public final TextView nameText;

  /**
   * nameText and tvName are both TextViews and sit next to each other in the parameter list, so a
   * subclass that swaps their arguments still compiles but fills each field with the other view.
   */
  @NonNull public final TextView tvName;

  @NonNull public final VipLevelLayout vipLayout;

  public VipProfileBinding(
      Object _bindingComponent, View _root,
      Button actionButton,
      PictureView avatarView,
      ImageView badgeView,
      TextView nameText,
      TextView tvName,
      VipLevelLayout vipLayout) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.badgeView = badgeView;
    this.nameText = nameText;
    this.tvName = tvName;
    this.vipLayout = vipLayout;
  }
}
