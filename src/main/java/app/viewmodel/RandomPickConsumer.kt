/*
 * Handles a video special page. It publishes the response's isJoin flag, stores the total page
 * count and, when type is 0, cuts the page to three random cards before passing it to
 * onPageLoaded.
 */
package app.viewmodel

import com.js.chat.entity.UserCard
import util.bytes.UserInfoResponse
import java.util.Random
import io.reactivex.rxjava3.functions.Consumer

/**
 * 随机选择三个幸运儿
 */
class RandomPickConsumer<T : Any>(
    private val viewModel: VideoSpecialViewModel,
    private val pageIndex: Int
) : Consumer<T> {
    override fun accept(o: T) {
        o as UserInfoResponse<UserCard>
        viewModel.loadingLiveData.postValue(o.isJoin)
        viewModel.totalPage = o.totalPage
        var cards: MutableList<UserCard> = o.list as MutableList<UserCard>
        val total: Int = cards.size
        //随机选择三个作为幸运儿
        if (viewModel.type == 0 && total > 3) {
            val newCards: MutableList<UserCard> = ArrayList()
            val random = Random()
            var index: Int = random.nextInt(cards.size)
            newCards.add(cards.removeAt(index))
            index = random.nextInt(cards.size)
            newCards.add(cards.removeAt(index))
            index = random.nextInt(cards.size)
            newCards.add(cards.removeAt(index))
            cards = newCards
        }
        viewModel.onPageLoaded(pageIndex, cards)
    }
}
