/*
 * Pushes a received option list into the given LiveData. setValue requires the main thread, so
 * this consumer must be subscribed there.
 */
package app.viewmodel

import com.js.chat.entity.ChoiceItem
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

/**
 * 选项更新
 */
class ListUpdateConsumer<T : Any>(
    private val liveData: MutableLiveData<List<ChoiceItem>>
) : Consumer<T> {
    override fun accept(o: T) {
        o as List<ChoiceItem>
        liveData.setValue(o)
    }
}
