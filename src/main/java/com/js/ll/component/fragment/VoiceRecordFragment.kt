/*
 * Records a voice clip into an AAC file under the app's external cache and lets the user play it
 * back. On the toolbar's complete action, it posts the clip as an AudioClip on the EventBus and
 * navigates up. Tapping tv_record starts or stops recording, tv_play starts playback and
 * tv_refresh shows another guide text. Recording and playback are each timed by a 100 ms interval
 * stream. Its subscription is kept in recordDisposable or playbackDisposable, and a subscription
 * that is not yet disposed means that activity is running. Each tick is one seek-bar step, and
 * updateProgress moves the bar and the duration label.
 */
package com.js.ll.component.fragment

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import android.Manifest
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.util.argumentOrDefault
import app.util.intArgument
import app.util.setMenuItemColor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.fragment.ExitBackCallback
import ui.fragment.ToolbarFragment
import app.chat.ChatState
import com.js.ll.R
import com.js.chat.entity.AudioClip
import com.js.ll.manager.VoicePlayer
import app.databinding.SeekBarPanelBinding
import app.core.EventBus
import format.formatDuration
import app.media.PermissionRequester
import app.launcher.ToastUtil
import app.ui.RecordPermissionChecker
import app.ui.StopRecordTask
import app.ui.VoiceDurationConsumer
import app.ui.VoiceRecordErrorHandler
import app.ui.VoiceRecordProgressConsumer
import java.io.File
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit
import com.rxjava.rxlife.lifeOnMain

class VoiceRecordFragment : ToolbarFragment<ViewDataBinding>() {

    companion object {
        private const val DEFAULT_TYPE = 0
        private const val INITIAL_VALUE = 0
    }

    /**
     * Picks the title in onCreate: 1 and 2 choose the accost and sign titles, and any other value
     * gives the generic one. Value 1 also shows the bottom hint in onBindingCreated.
     */
    private val typeArg: Int by intArgument(DEFAULT_TYPE, this, "type")
    /**
     * Limits are whole seconds. The minimum is checked on completion, and the maximum sets the
     * seek-bar range and how many ticks each timing stream emits.
     */
    private val minLimitArg: Int by intArgument(2, this, "minLimit")
    private val maxLimitArg: Int by intArgument(30, this, "maxLimit")
    /**
     * A null or empty list hides the guide panel in updateVoiceGuide.
     */
    private val voiceGuidesArg: ArrayList<CharSequence>? by argumentOrDefault(this, "voiceGuides", null)

    /**
     * The old file is deleted and this field replaced each time a recording starts, so this screen
     * keeps at most one clip file at a time.
     */
    var recordFile: File? = null
    var recordDisposable: Disposable? = null
    var playbackDisposable: Disposable? = null
    /**
     * Read on completion and truncated to whole seconds. No method in this class assigns it.
     */
    @JvmField
    var recordDurationMs: Long = 0L
    lateinit var permissionHelper: PermissionRequester

    /**
     * Lazy because viewLifecycleOwner exists only once the view does; it is first touched from a
     * click.
     */
    private val player: VoicePlayer by lazy { VoicePlayer(viewLifecycleOwner) }

    fun getMaxLimit(): Int = maxLimitArg

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(when (typeArg) {
            1 -> R.string.accost_voice_record
            2 -> R.string.sign_voice_record
            else -> R.string.set_voice
        })
        layoutId = R.layout.voice_record_fragment
        addClickIds(R.id.tv_record, R.id.tv_play, R.id.tv_refresh)
        permissionHelper = PermissionRequester(this, PermissionRequester.EMPTY_CALLBACK)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.complete, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.complete)
        setMenuItemColor(Color.parseColor("#855BE9"), menuItem)
    }

    /**
     * Refuses to finish while recording, when there is no file, when the file is empty, or when
     * the clip is shorter than the minimum. Each refusal shows a toast and returns false. On
     * success the clip is posted and the screen closes.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (recordDisposable?.isDisposed == false) {
            ToastUtil.show(R.string.voice_recording, false)
            return false
        }

        val file = recordFile
        if (null == file || file.length() == 0L) {
            ToastUtil.show(R.string.no_voice_record, false)
            return false
        }

        // Integer division truncates: 1999 ms gives 1, which fails the default minimum of 2.
        val duration = (recordDurationMs / 1000).toInt()
        if (duration < minLimitArg) {
            ToastUtil.showText(getString(R.string.voice_duration_limit_desc, minLimitArg), false)
            return false
        }

        EventBus.post(
            AudioClip(file, duration)
        )
        findNavController().navigateUp()
        return true
    }


    /**
     * The cast assumes the voice_record_fragment layout yields a SeekBarPanelBinding.
     */
    override fun onViewClick(binding: ViewDataBinding, view: View) {
        val bd = binding as SeekBarPanelBinding
        when (view.id) {
            R.id.tv_record -> {
                // Any playback is halted first, so a recording does not start over a playing clip.
                playbackDisposable?.dispose()
                player.stop()
                // A second tap while the recording stream is live disposes it, which runs the
                // doFinally task, and returns without starting a new recording.
                if (recordDisposable?.isDisposed == false) {
                    recordDisposable?.dispose()
                    return
                }

                // Runtime permission checks apply from Android 6.0. When access is missing, the
                // request is made and this tap does nothing more, so the user taps again after
                // granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val context = context
                    if (!(context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
                        permissionHelper.requestAudioPermission(getString(R.string.audio_record_permission_explanation))
                        return
                    }
                }
                recordDisposable?.dispose()

                val folder = File(requireContext().externalCacheDir, "audio")
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // The previous clip is removed before a new one replaces it.
                recordFile?.delete()

                // The file is named by the current time in milliseconds.
                val file = File(
                    folder,
                    "${System.currentTimeMillis()}.aac"
                )

                recordFile = file
                ChatState.startRecording(file)

                // startMs goes to the doFinally task, which runs on completion, error or dispose.
                // intervalRange emits 0 through maxLimit*10 inclusive, the first at once. With 30
                // s that is 301 values, the last at 30 000 ms, after which the stream completes,
                // so recording ends by itself at the limit.
                val startMs = System.currentTimeMillis()
                // Ticks every 100 ms until the maximum duration is reached
                recordDisposable = Observable.intervalRange(0, getMaxLimit() * 10L + 1, 0, 100, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(StopRecordTask(this, startMs))
                        .lifeOnMain(this).subscribe(VoiceDurationConsumer(this))

                // Switches the record label to its stop state and swaps which of the fourth and
                // sixth text views is shown.
                val tvRecord = bd.fifthText
                tvRecord.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.microphone,
                    0,
                    0
                )
                tvRecord.setText(R.string.end_record)
                bd.fourthText.visibility = View.GONE
                bd.sixthText.visibility = View.VISIBLE
            }
            // Ignored when there is no clip or the file is empty, and ignored while the playback
            // ticker is still live.
            R.id.tv_play -> {
                val file = recordFile
                if (null == file || file.length() == 0L) {
                    return
                }
                if (playbackDisposable?.isDisposed == false) {
                    return
                }
                player.play(file.absolutePath, VoiceRecordErrorHandler(this))

                // Uses the same 100 ms range as recording, so the tick values share the seek-bar
                // scale.
                playbackDisposable = Observable.intervalRange(0, getMaxLimit() * 10L + 1, 0, 100, TimeUnit.MILLISECONDS).lifeOnMain(this).subscribe(VoiceRecordProgressConsumer(this))
            }
            R.id.tv_refresh -> {
                updateVoiceGuide(bd)
            }
        }
    }

    /**
     * The seek bar is disabled so the user cannot scrub. Its max of limit*10 gives one step per
     * 100 ms tick, which is 300 for the default 30 s.
     */
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val bd = binding as SeekBarPanelBinding

        val limit = getMaxLimit()

        val bottomToast = bd.seventhText
        bottomToast.visibility = if (typeArg == 1) View.VISIBLE else View.GONE
        val seekBar = bd.seekBar
        seekBar.isEnabled = false
        seekBar.max = (limit * 10)

        // Back presses go through RecordPermissionChecker, and the callback is removed when the
        // view lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ExitBackCallback(RecordPermissionChecker(this))
        )

        updateVoiceGuide(bd)

        val tvDuration = bd.firstText
        // The elapsed label starts at zero; the label beside it shows the maximum in the same
        // units.
        tvDuration.setText(formatDuration(INITIAL_VALUE.toLong()))

        val tvLimitDuration = bd.secondText
        tvLimitDuration.setText(formatDuration(getMaxLimit().toLong()))

        val tvTips = bd.sixthText
        tvTips.text = getString(
            R.string.accost_voice_record_tip, minLimitArg, getMaxLimit()
        )
    }

    /**
     * The index is random in 0 until size, so repeated refreshes can show the same guide.
     */
    fun updateVoiceGuide(bd: SeekBarPanelBinding) {
        val guides = voiceGuidesArg
        if (guides.isNullOrEmpty()) {
            bd.rootLayout.visibility = View.GONE
        } else {
            bd.rootLayout.visibility = View.VISIBLE
            bd.thirdText.text = guides[Random().nextInt(guides.size)]
        }
    }

    /**
     * progress is a tick count. For example, 157 puts the bar at step 157 and shows
     * formatDuration(15), truncating to whole seconds. The animated overload is used from Android
     * 7.0.
     */
    fun updateProgress(progress: Long) {
        val binding = binding as SeekBarPanelBinding

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.seekBar.setProgress(progress.toInt(), true)
        } else {
            binding.seekBar.progress = progress.toInt()
        }

        val tvDuration = binding.firstText
        tvDuration.text = formatDuration(progress / 10)
    }
}
