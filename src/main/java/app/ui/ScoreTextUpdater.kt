/*
 * Shows the user score's Double string in coinNum, so 5 shows as "5.0" and a null score shows
 * "null".
 */
package app.ui

import app.databinding.ProfileBaseBinding2

class ScoreTextUpdater(private val binding: ProfileBaseBinding2) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val userScore = p1 as Double?
        binding.coinNum.text = userScore.toString()
    }
}
