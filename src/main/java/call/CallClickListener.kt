package call

import android.content.Intent
import android.view.View
import com.js.ll.component.activity.CallActivity

/** A tap on a float window goes back to the call screen, which then stops the window. */
class CallClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
