/*
 * Holds the views a voice call layout exposes: its root ConstraintLayout, two PictureViews and a
 * name text view. The constructor sets each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.js.ll.component.view.PictureView;

public abstract class VoiceCallBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final PictureView otherHeadView;

    public final PictureView speakingView;

    public final TextView otherNameView;

    /**
     * The 0 declares that this binding observes no local fields.
     */
    public VoiceCallBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, PictureView pictureView, PictureView pictureView2, TextView textView) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.otherHeadView = pictureView;
        this.speakingView = pictureView2;
        this.otherNameView = textView;
    }
}
