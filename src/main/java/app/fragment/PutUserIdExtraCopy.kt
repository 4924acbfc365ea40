/*
 * An intent callback that stores the given Long userId under "userId".
 */
package app.fragment

import android.content.Intent

class PutUserIdExtraCopy(
    private val userId: Long
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("userId", userId)
    }
}
