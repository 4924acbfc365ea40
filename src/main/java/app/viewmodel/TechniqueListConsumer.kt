/*
 * Inserts a MediaMessage(-1) at index 0 of each loaded page before passing it to onPageLoaded, so
 * every page starts with that entry.
 */
package app.viewmodel

import com.js.chat.entity.MediaMessage
import io.reactivex.rxjava3.functions.Consumer

internal class TechniqueListConsumer(
    private val viewModel: TechniqueVM,
    private val page: Int
) : Consumer<MutableList<MediaMessage>> {

    override fun accept(it: MutableList<MediaMessage>) {
        val header = MediaMessage(-1)
        it.add(0, header)
        viewModel.onPageLoaded(page, it)
    }
}
