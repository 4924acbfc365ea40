/*
 * Success callback that casts the result to a MediaContent list and passes it to
 * SpeechTechniqueViewModel as the bound page.
 */
package app.viewmodel

import com.js.chat.entity.MediaContent
import io.reactivex.rxjava3.functions.Consumer

class PageListHandler<T : Any>(
    private val viewModel: SpeechTechniqueViewModel,
    private val page: Int
) : Consumer<T> {
    override fun accept(t: T) {
        val list = t as List<MediaContent>
        viewModel.onPageLoaded(page, list)
    }
}
