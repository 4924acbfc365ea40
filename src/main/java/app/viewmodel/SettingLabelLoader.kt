/*
 * Loads labels for a type using two requests, run one after the other. First it loads all labels,
 * grouped by numeric secondType, into groupedUsersById. Then it loads the configured labels,
 * grouped by secondTitle, into groupedUsers.
 */
package app.viewmodel

import com.js.chat.entity.LabelItem
import http.ApiClient
import network.put
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import http.ResponseParser
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.onErrorReturnItem
import app.ext.logError

internal object SettingLabelLoader {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun load(viewModel: SettingVM, type: Int) {
        val allLabelsCall = CallAwait<List<LabelItem>>(
                ApiClient.create("/api/v1/UserLabel/Query")
                        .put("type", type),
                ResponseParser.of<List<LabelItem>>(LabelItem::class.java, List::class.java))
        // a failed request falls back to an empty list
        val allLabels = try {
            allLabelsCall.await()
        } catch (e: Throwable) {
            logError(e)
            ArrayList<LabelItem>()
        }

        // The LinkedHashMap keeps groups in the order each secondType first appears. For example,
        // types 3, 1, 3 give the keys 3 and then 1.
        viewModel.groupedUsersById.value = LinkedHashMap(allLabels.groupBy { it.secondType.toInt() })

        val selectedLabels = CallAwait<List<LabelItem>>(
                ApiClient.create("/api/v1/UserLabelConfigure/Query")
                        .put("type", type),
                ResponseParser.of<MutableList<LabelItem>>(typeOf<MutableList<LabelItem>>().javaType))
                .onErrorReturnItem(ArrayList())
                .await()

        viewModel.groupedUsers.value = selectedLabels.groupBy { it.secondTitle }
    }
}
