/*
 * Deletes one of the user's greetings on the server, then removes it from the view model's list.
 */
package app.dialog

import adapter.SayHelloAdapter
import android.view.View
import app.adapter.ItemChildClickListener
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

/**
 * The minus on one of the user's own greetings: the server deletes it, then it leaves the list.
 */
class ExpectItemClickListener(
    private val dialog: SayHelloDialog,
    private val adapter: SayHelloAdapter,
) : ItemChildClickListener {
    override fun onItemChildClick(position: Int, view: View) {
        // A position with no item does nothing.
        val item = adapter.data.getOrNull(position) ?: return
        val param = RxHttp.postJson("/api/v1/SpeechTechnique/delete")
        param.add("id", item.id)
        // lifeOnMain delivers the result on the main thread and ends the request with the dialog's
        // lifecycle; on failure ErrorLogger runs and the item stays.
        ObservableCall(param, ResponseParser.of<String>(String::class.java)).lifeOnMain(dialog)
            .subscribe({
                val list = dialog.viewModel.techniques.value ?: return@subscribe
                list.remove(item)
                // The list is mutated in place, so it is assigned back to make observers redraw.
                dialog.viewModel.techniques.value = list
            }, ErrorLogger())
    }
}
