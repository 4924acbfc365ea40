/*
 * Abstract base for a voice layout that stores a checking TextView and a VoiceDurationView; the
 * constructor only keeps the references and passes 0, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VoiceBaseBinding extends ViewDataBinding {
    public final android.widget.TextView checkingText;
    public final com.js.ll.component.view.VoiceDurationView durationView;

    public VoiceBaseBinding(Object _bindingComponent, View _root, android.widget.TextView checkingText, com.js.ll.component.view.VoiceDurationView durationView) {
        super(_bindingComponent, _root, 0);
        this.checkingText = checkingText;
        this.durationView = durationView;
    }

}
