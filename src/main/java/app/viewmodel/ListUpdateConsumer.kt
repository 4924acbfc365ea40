package app.viewmodel

import androidx.lifecycle.e0_2
import com.js.chat.entity.ChoiceItem

/**
 * 选项更新
 */
class ListUpdateConsumer<T>(
    private val liveData: e0_2<List<ChoiceItem>>
) : m9.b_2<T> {
    override fun accept(o: T) {
        // The received list is passed on as is, with no filtering.
        o as List<ChoiceItem>
        liveData.k(o)
    }
}
