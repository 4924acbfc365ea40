/*
 * Holds a photo view and a QR code image view for a layout binding. The constructor only stores
 * them and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PhotoView;

public abstract class PhotoQrBinding extends ViewDataBinding {
  public final PhotoView photo;

  public final ImageView qrCode;

  public PhotoQrBinding(Object _bindingComponent, View _root, PhotoView photo, ImageView qrCode) {
    super(_bindingComponent, _root, 0);
    this.photo = photo;
    this.qrCode = qrCode;
  }
}
