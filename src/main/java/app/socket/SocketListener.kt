package app.socket

import android.util.Log
import app.database.SessionEventHandler
import mb.a0_2
import mb.b0_2
import mb.g0_2
import util.bytes.ByteReader
import util.rx.RxUtil
import zb.h_2
import java.util.Objects
import java.util.concurrent.TimeUnit

internal class SocketListener : a0_2() {
    override fun d(webSocket: g0_2, code: Int, reason: String?) {
        Log.e("Socket","onClosed code=$code reason=$reason")
    }

    override fun e(webSocket: g0_2, code: Int, reason: String?) {
        Log.e("Socket","onClosing code=$code reason=$reason")
    }

    override fun f(webSocket: g0_2, t: Throwable?) {
        Log.e("Socket","onFailure=$t")
        // Cancels the pending login and heartbeat so only the newly scheduled retry runs.
        RxUtil.dispose(SocketClient.loginTask)
        RxUtil.dispose(SocketClient.keepAliveTask)
        // run the action once, one second from now
        val unit = TimeUnit.SECONDS
        val scheduler = ca.a_2.a
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        val timer = q9.c(1L, unit, scheduler)
        val source: ab.a_2 = q9.b_2(timer, i9.b_2.a())
        val observer = p9.c(SessionEventHandler(11))
        source.m(observer)
        // Stored so the next failure disposes it.
        SocketClient.loginTask = observer
    }

    override fun g(webSocket: g0_2, bytes: h_2) {

        val reader = ByteReader(bytes.j())
        // The first 12 bytes are header; the code is at offset 12 and the payload starts at offset
        // 16.
        reader.skip(12)
        val code: Int = reader.readInt()
        // Heartbeat replies arrive every ten seconds, so they are not logged.
        if (code != 1006) Log.e("Socket", "receive code=$code")

        // Errors are caught here so they do not escape this callback.
        try{
            SocketClient.handlePacket(code, reader.remainingBuffer())
        }catch (t:Throwable){
            t.printStackTrace()
        }
    }

    override fun h(webSocket: yb.d_2, response: b0_2?) {
        Log.e("Socket","onOpen")
        // Stops any earlier heartbeat so reopening does not run two.
        RxUtil.dispose(SocketClient.keepAliveTask)
        // First tick after ten seconds, then every ten seconds.
        SocketClient.keepAliveTask = j9.d_2.c(10L, 10L, TimeUnit.SECONDS, ca.a_2.a)
            .e(i9.b_2.a())
            .g(TickConsumer, o9.a_2.d)
    }
}
