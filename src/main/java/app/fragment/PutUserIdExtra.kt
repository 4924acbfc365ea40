/*
 * An intent callback that writes its Long userId under "userId".
 */
package app.fragment

import android.content.Intent

class PutUserIdExtra(
    private val userId: Long
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("userId", userId)
    }
}
