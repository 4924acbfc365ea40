package app.fragment

import android.content.Intent
import network.Request

class PutUrlExtra(
    private val page: Request
) : (Intent) -> Unit {
    /**
     * page.url is read when invoked, not when this is constructed.
     */
    override fun invoke(intent: Intent) {
        intent.putExtra("url", page.url)
    }
}
