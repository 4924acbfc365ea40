/*
 * Writes the request's url under "url", reading it only when invoked.
 */
package app.fragment

import android.content.Intent
import rxhttp.wrapper.param.RxHttp

class PutUrlExtra(
    private val page: RxHttp<*, *>
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("url", page.url)
    }
}
