/* Stand-in for RxHttp 3.0.2 (not served): ObservableCall, an Observable that runs one OkHttp call
 * (enqueued on OkHttp's dispatcher) and emits the parsed result, with optional upload progress. */
package rxhttp.wrapper.param

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser
import java.io.IOException

class ObservableCall<T : Any>(
    private val callFactory: CallFactory,
    private val parser: Parser<T>,
) : Observable<T>() {
    private var progressConsumer: Consumer<in Progress>? = null

    /** Reports upload progress of a body param to [consumer], on the main thread, while the request is written. */
    fun onProgress(consumer: Consumer<in Progress>): ObservableCall<T> = apply { progressConsumer = consumer }

    override fun subscribeActual(observer: Observer<in T>) {
        val consumer = progressConsumer
        // Progress is hooked up only when the factory's param is a body param, so in this stub
        // only uploads report progress; RxHttp's ObservableCall also reports download progress.
        val param = (callFactory as? BodyParamFactory)?.param as? AbstractBodyParam<*>
        if (consumer != null && param != null) {
            param.progressCallback = rxhttp.wrapper.callback.ProgressCallback { p, current, total ->
                AndroidSchedulers.mainThread().scheduleDirect { consumer.accept(Progress(p, current, total)) }
            }
        }
        val call: Call
        try {
            call = callFactory.newCall()
        } catch (e: Throwable) {
            observer.onSubscribe(Disposable.disposed())
            observer.onError(e)
            return
        }
        val disposable = Disposable.fromAction { call.cancel() }
        observer.onSubscribe(disposable)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!disposable.isDisposed) observer.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val value = try {
                    parser.onParse(response)
                } catch (e: Throwable) {
                    if (!disposable.isDisposed) observer.onError(e)
                    return
                }
                if (!disposable.isDisposed) {
                    observer.onNext(value)
                    observer.onComplete()
                }
            }
        })
    }
}
