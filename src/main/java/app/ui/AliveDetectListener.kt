/*
 * Turns liveness-detection callbacks into changes on the AliveDetectorFragment's face-detection
 * screen. onActionCommands runs first: it stores the action sequence on the fragment and reveals
 * the extra step labels. onStateTipChanged then reads currentAction and actionTypes; on each
 * passed step it advances stepIndex, highlights the next label, swaps the guidance GIF and sound,
 * and moves currentAction on. onPassed and onOverTime end the flow, either by publishing the
 * result message and navigating up, or by showing a retry dialog.
 */
package app.ui

import androidx.navigation.fragment.findNavController
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.core.SoundPlayer
import app.databinding.FaceDetectBinding
import app.dialog.ConfirmDialog
import com.bumptech.glide.Glide
import com.js.ll.R
import com.js.ll.component.fragment.AliveDetectorFragment
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.DetectedListener

class AliveDetectListener(
    private val fragment: AliveDetectorFragment,
    private val binding: FaceDetectBinding,
) : DetectedListener {

    override fun onReady(b: Boolean) {
        Log.e("AliveDetect", "onReady=$b")
    }

    override fun onCheck() {
        Log.e("AliveDetect", "onCheck")
    }

    /**
     * Builds a string from each action's actionID, then uses its length minus one to decide how
     * many extra step labels to show. If each ID is one character, four actions give length 3, so
     * the second and third labels are shown. Lengths other than 2, 3 or 4 reveal nothing; an empty
     * array gives -1.
     */
    override fun onActionCommands(actions: Array<ActionType?>) {
        fragment.actionTypes = actions
        var commands = ""
        for (action in actions) {
            // A null element throws here.
            commands += action!!.actionID
        }
        if (TextUtils.isEmpty(commands)) {
            commands = ""
        }
        Log.e("AliveDetect", "commands.length=${commands.length}")
        val length = commands.length - 1
        val b = fragment.binding as FaceDetectBinding
        val stepOne = b.stepOne
        val root = b.root
        // Reveal one extra step label per action after the first
        if (length == 2) {
            // Making the stub visible inflates it, so tv_step_2 can only be found after this call.
            // Once the stub is inflated, getViewStub() returns null, and ?. skips it on a repeat
            // call.
            stepOne.getViewStub()?.visibility = View.VISIBLE
            fragment.stepLabel1 = root.findViewById(R.id.tv_step_2)
            fragment.stepLabel1?.visibility = View.VISIBLE
        } else if (length == 3) {
            stepOne.getViewStub()?.visibility = View.VISIBLE
            fragment.stepLabel1 = root.findViewById(R.id.tv_step_2)
            fragment.stepLabel1?.visibility = View.VISIBLE
            b.stepTwo.getViewStub()?.visibility = View.VISIBLE
            fragment.stepLabel2 = root.findViewById(R.id.tv_step_3)
            fragment.stepLabel2?.visibility = View.VISIBLE
        } else if (length == 4) {
            stepOne.getViewStub()?.visibility = View.VISIBLE
            fragment.stepLabel1 = root.findViewById(R.id.tv_step_2)
            fragment.stepLabel1?.visibility = View.VISIBLE
            b.stepTwo.getViewStub()?.visibility = View.VISIBLE
            fragment.stepLabel2 = root.findViewById(R.id.tv_step_3)
            fragment.stepLabel2?.visibility = View.VISIBLE
            b.stepThree.getViewStub()?.visibility = View.VISIBLE
            fragment.stepLabel3 = root.findViewById(R.id.tv_step_4)
            fragment.stepLabel3?.visibility = View.VISIBLE
        }
    }

    /**
     * Runs for every state tip. The step only advances when the tip is ACTION_PASSED and its ID
     * differs from the current action's. The status text below is updated on every call.
     */
    override fun onStateTipChanged(action: ActionType, stateTip: String) {
        if (action == ActionType.ACTION_PASSED &&
            action.actionID != fragment.currentAction!!.actionID
        ) {
            // stepIndex is stored before the bounds check, so it still grows past the last action
            // even though no UI changes then.
            val index = fragment.stepIndex + 1
            fragment.stepIndex = index
            if (fragment.actionTypes != null && index < fragment.actionTypes!!.size) {
                val hintText = (fragment.binding as FaceDetectBinding).hintText
                // Example: at stepIndex 1 with four actions, a pass gives index 2, so label 1
                // shows "2". At index 3, label 1 is cleared and label 2 shows "3". Index 1 falls
                // through to the media update without touching any label.
                if (index == 2) {
                    hintText.text = ""
                    fragment.stepLabel1?.text = "2"
                    AliveDetectorFragment.focusStepLabel(fragment.stepLabel1)
                } else if (index == 3) {
                    hintText.text = ""
                    fragment.stepLabel1?.text = ""
                    AliveDetectorFragment.focusStepLabel(fragment.stepLabel1)
                    fragment.stepLabel2?.text = "3"
                    AliveDetectorFragment.focusStepLabel(fragment.stepLabel2)
                } else if (index == 4) {
                    hintText.text = ""
                    fragment.stepLabel1?.text = ""
                    AliveDetectorFragment.focusStepLabel(fragment.stepLabel1)
                    fragment.stepLabel2?.text = ""
                    AliveDetectorFragment.focusStepLabel(fragment.stepLabel2)
                    fragment.stepLabel3?.text = "4"
                    AliveDetectorFragment.focusStepLabel(fragment.stepLabel3)
                }
                val b = fragment.binding as FaceDetectBinding
                val act = fragment.actionTypes?.get(index)
                val faceImage = b.faceImage
                when (act) {
                    ActionType.ACTION_TURN_HEAD_TO_LEFT -> {
                        Glide.with(fragment).asGif()
                            .load(R.drawable.turn_left).into(faceImage)
                    }
                    ActionType.ACTION_TURN_HEAD_TO_RIGHT -> {
                        Glide.with(fragment).asGif()
                            .load(R.drawable.turn_right).into(faceImage)
                    }
                    ActionType.ACTION_BLINK_EYES -> {
                        Glide.with(fragment).asGif()
                            .load(R.drawable.open_eyes).into(faceImage)
                    }
                    ActionType.ACTION_OPEN_MOUTH -> {
                        Glide.with(fragment).asGif()
                            .load(R.drawable.open_mouth).into(faceImage)
                    }
                    else -> {}
                }
                val idx = fragment.stepIndex
                // idx equals index here, so the sound always matches the GIF chosen above.
                when (fragment.actionTypes?.get(idx)) {
                    ActionType.ACTION_TURN_HEAD_TO_LEFT -> {
                        SoundPlayer.play(fragment.activity, R.raw.turn_head_to_left)
                    }
                    ActionType.ACTION_TURN_HEAD_TO_RIGHT -> {
                        SoundPlayer.play(fragment.activity, R.raw.turn_head_to_right)
                    }
                    ActionType.ACTION_OPEN_MOUTH -> {
                        SoundPlayer.play(fragment.activity, R.raw.open_mouth)
                    }
                    ActionType.ACTION_BLINK_EYES -> {
                        SoundPlayer.play(fragment.activity, R.raw.blink_eyes)
                    }
                    else -> {}
                }
                // Updating currentAction stops a later ACTION_PASSED tip carrying the same ID from
                // advancing the step again.
                fragment.currentAction = fragment.actionTypes!![fragment.stepIndex]
            }
        }
        // Each prompt is looked up by key in actionPrompts, and a missing key sets null text. Only
        // ACTION_ERROR shows the detector's own tip text.
        when (action) {
            ActionType.ACTION_STRAIGHT_AHEAD -> binding.statusText.text =
                fragment.actionPrompts["straight_ahead"]
            ActionType.ACTION_BLINK_EYES -> binding.statusText.text =
                fragment.actionPrompts["blink_eyes"]
            ActionType.ACTION_TURN_HEAD_TO_LEFT -> binding.statusText.text =
                fragment.actionPrompts["turn_head_to_left"]
            ActionType.ACTION_TURN_HEAD_TO_RIGHT -> binding.statusText.text =
                fragment.actionPrompts["turn_head_to_right"]
            ActionType.ACTION_OPEN_MOUTH -> binding.statusText.text =
                fragment.actionPrompts["open_mouth"]
            ActionType.ACTION_ERROR -> binding.statusText.text = stateTip
            else -> {}
        }
    }

    /**
     * On success, the detector's string goes to the view model's message before the fragment pops.
     * On failure, a dialog offers exit or retry, and FailDialogCallback decides between them.
     */
    override fun onPassed(iSuccess: Boolean, str: String) {
        if (iSuccess) {
            val vm = fragment.viewModel
            vm.message.value = str
            fragment.findNavController().navigateUp()
        } else {
            ConfirmDialog.newInstance(R.string.detection_exit, R.string.detection_again, 0,
                    fragment.getString(R.string.detection_fail)).apply {
                    callback = FailDialogCallback(fragment)
                }.show(fragment.childFragmentManager, false)
        }
    }

    /**
     * Errors are only logged and leave the screen as it is.
     */
    override fun onError(i: Int, str: String, str2: String) {
        Log.e("AliveDetect", "onError code=$i msg=$str")
    }

    /**
     * Uses the same exit/retry dialog as a failed pass, but with the timeout description and
     * OverTimeDialogCallback.
     */
    override fun onOverTime() {
        ConfirmDialog.newInstance(R.string.detection_exit, R.string.detection_again, 0,
                fragment.getString(R.string.detection_over_time_desc)).apply {
                callback = OverTimeDialogCallback(fragment)
            }.show(fragment.childFragmentManager, false)
    }
}
