/*
 * Drives the voice recording dialog from state codes sent by the conversation screen. Without
 * microphone permission, only state 0 does anything, and it asks for the permission. With
 * permission, state 0 shows the dialog and states 1 and 2 change its label and icons. State 3
 * tears down the shared recorder and deletes the file. State 4 tears the recorder down too, then
 * either discards a take under 500 ms or closes the dialog and sends the file as a voice message.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import app.chat.ChatState
import app.databinding.IconTextBinding2
import app.dialog.DialogDismissConsumer
import app.core.MessageFactory
import com.js.ll.R
import com.js.chat.entity.VoiceRecord
import java.util.concurrent.TimeUnit
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class VoiceRecordStateAction(
    private val recordFragment: ConversationFragment
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        if (ActivityCompat.checkSelfPermission(recordFragment.requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (state == 0) {
                // Only state 0 asks for the permission, so states 1 to 4 return without asking
                // again.
                recordFragment.permissionHelper.requestAudioPermission(recordFragment.getString(R.string.audio_record_permission_explanation))
            }
            return
        }
        val dialog = recordFragment.stateLazy.value
        when (state) {
            0 -> {
                dialog.showDialog(recordFragment.childFragmentManager, true)
            }

            1 -> {
                (dialog.mBinding as IconTextBinding2?)?.let {
                    it.labelView.setText(R.string.slide_release)
                    it.leftIcon.setImageResource(R.drawable.vol_microphone)
                    it.rightIcon.visibility = View.VISIBLE
                }
            }

            2 -> {
                (dialog.mBinding as IconTextBinding2?)?.let {
                    it.labelView.setText(R.string.release_cancel)
                    it.leftIcon.setImageResource(R.drawable.vol_cancel)
                    it.rightIcon.visibility = View.GONE
                }
            }

            3 -> {
                // The shared recorder is reset, released and cleared, so no later state uses it.
                ChatState.recorder?.reset()
                ChatState.recorder?.release()
                ChatState.recorder = null
                // Cancel path: the partial file is deleted only if it was created.
                dialog.recordFile?.takeIf { it.exists() }?.delete()
                dialog.dismissAllowingStateLoss()
            }

            4 -> {
                // This is the same teardown as state 3, done before the duration is checked.
                ChatState.recorder?.reset()
                ChatState.recorder?.release()
                ChatState.recorder = null
                // Elapsed milliseconds since dialog.startTime.
                val duration = System.currentTimeMillis() - dialog.startTime
                // Recordings shorter than 500 ms are discarded and the dialog closes after a short delay
                val record = if (duration < 500) {
                    dialog.recordFile?.let {
                        if (it.exists()) {
                            it.delete()
                        }
                    }
                    (dialog.requireBinding() as IconTextBinding2).labelView.setText(R.string.time_short)
                    (dialog.requireBinding() as IconTextBinding2).rightIcon.visibility = View.GONE
                    (dialog.requireBinding() as IconTextBinding2).leftIcon.setImageResource(R.drawable.voice_to_short)
                    // The too-short message stays up for 800 ms, then DialogDismissConsumer closes
                    // the dialog on the main thread; lifeOnMain ties the timer to the dialog.
                    Observable.timer(800L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).lifeOnMain(dialog).subscribe(DialogDismissConsumer(dialog))
                    // A null record means nothing is sent below.
                    null
                } else {
                    dialog.dismissAllowingStateLoss()
                    // Seconds round down with a floor of 1: 700 ms gives 1 and 2750 ms gives 2.
                    VoiceRecord(if (duration < 1000) 1 else duration / 1000, dialog.recordFile)
                }
                val file = record?.file
                // A voice message is sent only when a file is attached and is not empty;
                // File.length() is 0 for a missing file.
                if (record != null && file != null && file.length() > 0) {
                    // sec is narrowed to Int and sent with the other user's id and the file path.
                    MessageFactory.sendVoice(record.sec.toInt(), recordFragment.otherUserId, file.path)
                }
            }
        }
    }
}
