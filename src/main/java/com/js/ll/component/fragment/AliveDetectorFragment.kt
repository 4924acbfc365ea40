package com.js.ll.component.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.databinding.FaceDetectBinding
import app.ui.AliveDetectListener
import app.viewmodel.MessageVM
import com.js.ll.R
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import ui.fragment.ToolbarFragment

/**
 * The liveness check of the real-name and real-person auths: the detector asks for a few face
 * actions, each shown as a step with its picture and prompt; a pass hands the detector's token
 * back through the activity's [MessageVM] and returns to the auth page.
 */
class AliveDetectorFragment : ToolbarFragment<ViewDataBinding>() {

    companion object {
        private const val BUSINESS_ID = "ll-alive-detect"

        /** Marks a step label as the step being done. */
        @JvmStatic
        fun focusStepLabel(label: TextView?) {
            label?.isSelected = true
        }

        /** Starts the check again from its first step. */
        @JvmStatic
        fun resetDetection(fragment: AliveDetectorFragment) {
            fragment.stepIndex = 0
            fragment.currentAction = ActionType.ACTION_STRAIGHT_AHEAD
            fragment.actionTypes = null
            for (label in arrayOf(fragment.stepLabel1, fragment.stepLabel2, fragment.stepLabel3)) {
                label?.isSelected = false
            }
            AliveDetector.getInstance().startDetect()
        }
    }

    val viewModel: MessageVM by activityViewModels()

    var actionTypes: Array<ActionType?>? = null
    var currentAction: ActionType? = ActionType.ACTION_STRAIGHT_AHEAD
    var stepIndex = 0
    var stepLabel1: TextView? = null
    var stepLabel2: TextView? = null
    var stepLabel3: TextView? = null

    /** The prompt shown for each action, by the action's name. */
    val actionPrompts: Map<String, String> by lazy {
        mapOf(
            "straight_ahead" to getString(R.string.detection_straight_ahead),
            "blink_eyes" to getString(R.string.detection_blink_eyes),
            "turn_head_to_left" to getString(R.string.detection_turn_head_to_left),
            "turn_head_to_right" to getString(R.string.detection_turn_head_to_right),
            "open_mouth" to getString(R.string.detection_open_mouth),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.auth_real_people)
        layoutId = R.layout.alive_detector_fragment
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as FaceDetectBinding
        val detector = AliveDetector.getInstance()
        detector.init(requireContext(), binding.cameraPreview, BUSINESS_ID)
        detector.setDetectedListener(AliveDetectListener(this, binding))
        detector.startDetect()
    }

    override fun onDestroyView() {
        AliveDetector.getInstance().stopDetect()
        super.onDestroyView()
    }
}
