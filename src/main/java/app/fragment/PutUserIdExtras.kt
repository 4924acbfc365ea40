/*
 * Puts the Long userId into the intent under the "userId" key.
 */
package app.fragment

import android.content.Intent

class PutUserIdExtras(
    private val userId: Long
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("userId", userId)
    }
}
