/*
 * An intent callback that writes the fixed Int 4 under "type".
 */
package app.fragment

import android.content.Intent

class PutDefaultTypeExtra : (Intent) -> Unit {

    private val type: Int = 4

    override fun invoke(intent: Intent) {
        intent.putExtra("type", type)
    }
}
