package app.viewmodel

import com.js.chat.entity.GiftTab
import io.reactivex.rxjava3.functions.Function

/** Puts the local recommend tab before the tabs the server sends. */
class PrependTabFunction(private val tab: GiftTab) : Function<List<GiftTab>, List<GiftTab>> {
    override fun apply(tabs: List<GiftTab>): List<GiftTab> = listOf(tab) + tabs
}
