/*
 * Removes the given entry from FateAndTechniqueViewModel's techniques in place. The list is
 * reassigned to notify observers only when something was removed, and a null list is skipped.
 */
package app.viewmodel

import com.js.chat.entity.ContentItem
import io.reactivex.rxjava3.functions.Consumer

class TechniqueRemoveHandler<T : Any>(
    private val viewModel: FateAndTechniqueViewModel,
    private val technique: ContentItem
) : Consumer<T> {
    override fun accept(result: T) {
        val data = viewModel.techniques
        val value = data.value
        if (value != null) {
            if (value.remove(technique)) {
                data.value = value
            }
        }
    }
}
