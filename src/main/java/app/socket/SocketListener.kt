/*
 * Handles WebSocket events for SocketClient and shares its loginTask and keepAliveTask. Opening
 * the socket starts a keep-alive timer that drives TickConsumer. A failure cancels both tasks and,
 * one second later on the main thread, runs SessionEventHandler(11). Each binary message skips a
 * 12-byte header, reads a little-endian int code and passes the rest to SocketClient.handlePacket.
 */
package app.socket

import android.util.Log
import app.database.SessionEventHandler
import app.rx.RxUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import util.bytes.ByteReader
import java.util.Objects
import java.util.concurrent.TimeUnit

internal class SocketListener : WebSocketListener() {
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.e("Socket","onClosed code=$code reason=$reason")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Log.e("Socket","onClosing code=$code reason=$reason")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.e("Socket","onFailure=$t")
        // Disposing both tasks stops the keep-alive after a failure. Storing the new observer as
        // loginTask lets the next failure cancel this pending action.
        RxUtils.dispose(SocketClient.loginTask)
        RxUtils.dispose(SocketClient.keepAliveTask)
        // run the action once, one second from now
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        val timer = Completable.timer(1L, unit, scheduler)
        val source: Completable = timer.observeOn(AndroidSchedulers.mainThread())
        val observer = CallbackCompletableObserver(Functions.ON_ERROR_MISSING, SessionEventHandler(11))
        source.subscribe(observer)
        SocketClient.loginTask = observer
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {

        val reader = ByteReader(bytes.toByteArray())
        // Code 1006 is the keep-alive code that TickConsumer sends, so its log line is suppressed.
        reader.skip(12)
        val code: Int = reader.readInt()
        if (code != 1006) Log.e("Socket", "receive code=$code")

        // Errors from packet handling are printed here and do not leave the listener callback.
        try{
            SocketClient.handlePacket(code, reader.remainingBuffer())
        }catch (t:Throwable){
            t.printStackTrace()
        }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Log.e("Socket","onOpen")
        // The first tick comes after 10 seconds, then one every 10 seconds. The previous timer is
        // disposed first so that a reopened socket never runs two timers.
        RxUtils.dispose(SocketClient.keepAliveTask)
        SocketClient.keepAliveTask = Observable.interval(10L, 10L, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TickConsumer, Functions.ON_ERROR_MISSING)
    }
}
