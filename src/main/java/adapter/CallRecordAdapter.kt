/*
 * Binds call records into rows showing the other party's nickname and avatar, a relative time, an
 * outcome line and a call-type icon. The record's addtime string is parsed to milliseconds and
 * bucketed against the current clock. Success and direction (fromMe) then pick the outcome text,
 * the shared text color and one of eight icons.
 */
package adapter

import android.graphics.Color
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.CallRecord
import app.databinding.NoticeItemBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import util.formatDate
import format.formatDuration
import util.formatResString
import util.getResString
import util.setNickname

class CallRecordAdapter(data: List<CallRecord>) :
    BindingAdapter<NoticeItemBinding, CallRecord>(R.layout.call_record_adapter, data) {

    override fun convert(holder: NoticeItemBinding, item: CallRecord, position: Int, payloads: List<Any>): Unit = with(holder) {
        timeText.setNickname(item.myname, item.otherId())
        avatar.setImage(item.smallpic)
        // A new formatter is built on every bind; addtime must match this pattern or the time
        // stays 0.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = item.addtime
        var time: Long = 0
        // On a parse failure the stack trace is printed and time remains 0, so the age spans the
        // whole epoch and the row falls to the date branch, showing the date of time 0.
        try {
            time = formatter.parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val current = System.currentTimeMillis()
        val dTime = current - time
        // Buckets by age with integer division, e.g. 150000 ms gives 2 minutes ago and 7200000 ms
        // gives 2 hours ago; a future time, or one a week old or older, shows the date instead.
        val sdes = when {
            dTime < 0 -> {
                time.formatDate(getResString(R.string.yyyy_mm_dd))
            }
            dTime < 60 * 1000 -> {
                getResString(R.string.just_now)
            }
            dTime < 60 * 60 * 1000 -> {
                formatResString(R.string.minute_ago, dTime / 1000 / 60)
            }
            dTime < 24 * 60 * 60 * 1000 -> {
                formatResString(R.string.hour_ago, dTime / 60 / 60 / 1000)
            }
            dTime < 7 * 24 * 60 * 60 * 1000 -> {
                formatResString(R.string.day_ago, dTime / 24 / 60 / 60 / 1000)
            }
            else -> time.formatDate(getResString(R.string.yyyy_mm_dd))
        }
        titleText.text = sdes
        // A failed outgoing call reads as the other side not answering, a failed incoming one as
        // not answered here, and a successful call shows its duration.
        val content = if (!item.callSuccess()) {
            formatString(if (item.fromMe()) R.string.other_no_answer else R.string.no_answer)
        } else {
            formatString(R.string.duration_x, item.callTime.formatDuration())
        }
        contentText.text = content
        // Grey for any outgoing or successful call; red only for an incoming call that failed. The
        // nickname takes the same color.
        val color = if (item.fromMe() || item.callSuccess())
            "#9CA4AD"
        else
            "#FF6C64"
        contentText.setTextColor(Color.parseColor(color))
        timeText.setTextColor(Color.parseColor(color))
        // Type 0 picks the video icons and every other type the audio icons, each split by success
        // and then direction.
        iconImage.setImageResource(
            when {
                item.type == 0 -> {
                    if (!item.callSuccess()) {
                        if (item.fromMe()) R.drawable.call_video_out_fail else R.drawable.call_video_in_fail
                    } else {
                        if (item.fromMe()) R.drawable.call_video_out else R.drawable.call_video_in
                    }
                }
                else -> {
                    if (!item.callSuccess()) {
                        if (item.fromMe()) R.drawable.call_audio_out_fail else R.drawable.call_audio_in_fail
                    } else {
                        if (item.fromMe()) R.drawable.call_audio_out else R.drawable.call_audio_in
                    }
                }
            }
        )
    }
}
