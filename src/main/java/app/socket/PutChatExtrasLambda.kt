/*
 * Writes the pair's first and second strings into an Intent as the "otherName" and "otherHead"
 * extras.
 */
package app.socket

import android.content.Intent

class PutChatExtrasLambda(val pair: Pair<String, String>) :
    Function1<Intent, Unit> {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "otherName",
            pair.first
        )
        intent.putExtra(
            "otherHead",
            pair.second
        )
    }
}
