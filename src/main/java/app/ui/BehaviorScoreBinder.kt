/*
 * Shows one BehaviorScore on the score screen each time the view model emits one.
 */
package app.ui

import adapter.BehaviorAdapter
import app.databinding.ScoreProgressBinding
import com.js.chat.entity.BehaviorScore

class BehaviorScoreBinder(private val binding: ScoreProgressBinding) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        it as BehaviorScore
        binding.scoreProgress.setProgress(it.behavioralScore, true)
        binding.score.text = it.behavioralScore.toString()
        // A new adapter is built for every emission, replacing the previous list.
        val adapter = BehaviorAdapter(it.list)
        binding.recyclerView.adapter = adapter
    }
}
