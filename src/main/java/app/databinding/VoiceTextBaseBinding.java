/*
 * Abstract binding that keeps a title TextView and a VoiceDurationView passed in by a subclass,
 * and has no behaviour beyond storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.VoiceDurationView;

public abstract class VoiceTextBaseBinding extends ViewDataBinding {

  @NonNull public final TextView titleText;

  @NonNull public final VoiceDurationView voiceDurationView;

  public VoiceTextBaseBinding(
      Object _bindingComponent, View _root,
      TextView titleText,
      VoiceDurationView voiceDurationView) {
    // No observable fields are registered.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.voiceDurationView = voiceDurationView;
  }
}
