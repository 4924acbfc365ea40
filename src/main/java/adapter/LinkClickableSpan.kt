/*
 * Makes a span of text clickable: it underlines the text and, on tap, asks FunctionDispatcher to
 * build an Intent from the JSON payload and starts it with the binding's root context.
 */
package adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.PictureTextBaseBinding
import app.launcher.FunctionDispatcher
import org.json.JSONObject

class LinkClickableSpan(private val holder: PictureTextBaseBinding, private val payload: JSONObject) :
    ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }

    override fun onClick(widget: View) {
        val context = holder.root.context
        // When no intent is built, the tap does nothing.
        FunctionDispatcher.createIntent(context, payload)?.let {
            context.startActivity(it)
        }
    }
}
