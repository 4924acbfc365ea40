package app.core

import com.js.chat.entity.RemarkEntry
import io.reactivex.rxjava3.functions.Consumer

/** Fills RemarkNameCache with the remark names loaded at login. */
object RemarkListConsumer : Consumer<List<RemarkEntry>> {
    override fun accept(list: List<RemarkEntry>) {
        RemarkNameCache.remarks.clear()
        list.forEach { RemarkNameCache.remarks[it.touidx] = it.remarksName }
    }
}
