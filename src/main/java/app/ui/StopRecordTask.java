/*
 * Rx Action that ends a voice recording. It resets and releases the shared ChatState.recorder and
 * sets it to null, then stores the time elapsed since startTime in the fragment. Last, it switches
 * the panel into its record-again state.
 */
package app.ui;

import android.view.View;
import android.media.MediaRecorder;
import android.widget.TextView;

import com.js.ll.R;
import com.js.ll.component.fragment.VoiceRecordFragment;

import app.databinding.SeekBarPanelBinding;

import app.chat.ChatState;
import io.reactivex.rxjava3.functions.Action;

public final class StopRecordTask implements Action {
    public final VoiceRecordFragment fragment;
    public final long startTime;

    public StopRecordTask(VoiceRecordFragment voiceRecordFragment, long startTime) {
        this.fragment = voiceRecordFragment;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        VoiceRecordFragment voiceRecordFragment = this.fragment;
        MediaRecorder mediaRecorder = ChatState.recorder;
        // Each call checks for null, and setting the field to null after release keeps the
        // released recorder from being used again.
        if (mediaRecorder != null) {
            mediaRecorder.reset();
        }
        MediaRecorder mediaRecorder2 = ChatState.recorder;
        if (mediaRecorder2 != null) {
            mediaRecorder2.release();
        }
        ChatState.recorder = null;
        // Wall-clock difference, so startTime must also come from System.currentTimeMillis: a
        // start of 1000 and a now of 6500 give 5500 ms.
        voiceRecordFragment.recordDurationMs = System.currentTimeMillis() - this.startTime;
        SeekBarPanelBinding seekBarPanelBinding = (SeekBarPanelBinding) voiceRecordFragment.getBinding();
        TextView textView = seekBarPanelBinding.fifthText;
        // Puts the refresh drawable above the text, with no drawable on the other sides.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.refresh, 0, 0);
        textView.setText(R.string.record_again);
        seekBarPanelBinding.fourthText.setVisibility(View.VISIBLE);
        seekBarPanelBinding.sixthText.setVisibility(View.GONE);
    }
}
