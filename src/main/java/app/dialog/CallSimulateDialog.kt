package app.dialog

import android.os.Bundle
import android.view.View
import app.databinding.VoiceCallBaseBinding
import com.js.ll.R
import ui.fragment.BaseBindingFragment

/** The scene simulation: an incoming voice call on screen; hanging up or answering closes it. */
class CallSimulateDialog : BaseBindingFragment<VoiceCallBaseBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.call_simulate_fragment
        addClickIds(R.id.tv_hangup, R.id.tv_answer)
    }

    override fun onViewClick(binding: VoiceCallBaseBinding, v: View) {
        activity?.finish()
    }
}
