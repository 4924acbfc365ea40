/*
 * Binds report records into rows whose buttons and status message depend on reportType, where 1
 * follows one set of rules and any other value another, and on both sides' retract flags. Status
 * and retract views are set on every bind. A bind with payloads stops after them, so a partial
 * refresh leaves target, reason, description, pictures and time as they were.
 */
package adapter

import android.text.Html
import android.view.View
import androidx.core.view.isGone
import app.adapter.BindingAdapter
import com.js.ll.R
import com.js.chat.entity.TradeRecord
import app.databinding.UserInfoBinding2

class ReportListAdapter(val reportType: Int, data: List<TradeRecord>) :
    BindingAdapter<UserInfoBinding2, TradeRecord>(R.layout.report_list_adapter, data) {

    init {
        // Child clicks are registered for the cancel, chat, disagree and agree texts and the three
        // photo views, for the host to handle.
        addClickViewIds(R.id.tv_cancel_report, R.id.tv_chat, R.id.tv_no_agree, R.id.tv_agree, R.id.iv_photo1,R.id.iv_photo2,R.id.iv_photo3)
    }

    override fun convert(holder: UserInfoBinding2, item: TradeRecord, position: Int, payloads: List<Any>): Unit = with(holder) {
        // The third text shows only for reportType 1 while status is 0.
        thirdText.isGone = !(reportType==1&&item.status==0)
        secondText.setText(if (reportType==1) R.string.apply_cancel else R.string.cancel_report)
        eighthText.apply {
            // Status 0 enables this label; any other status shows it disabled.
            setText(if (item.status == 0) R.string.in_hand else R.string.already_hand)
            isEnabled = item.status == 0
        }
        if (reportType==1){
            firstText.isGone=true
            fifthText.isGone = true
            secondText.isGone = !(item.userRetract==0&&item.toUserRetract==0)
            // The first matching condition wins, in the listed order; a combination matching none
            // leaves tenthText as a recycled row last had it.
            when {
                item.userRetract==0&&item.toUserRetract==0 -> tenthText.text = "被人举报违规，如有误会，可与对方沟通申请撤回举报，如无法协调，将转交平台处理。"
                item.toUserRetract==2->tenthText.text = "对方同意了你的撤回申请"
                item.userRetract==1->tenthText.text = "对方已撤回"
                item.toUserRetract==-1->tenthText.text = "对方拒绝了你的撤回申请"
                item.toUserRetract==1->tenthText.text = "已申请撤回，等待对方处理"
            }
        }else{
            firstText.isGone=item.toUserRetract!=1
            fifthText.isGone = item.toUserRetract != 1
            // The second text is hidden once toUserRetract is 1 or 2 or userRetract is 1.
            secondText.isGone = item.toUserRetract == 1 || item.userRetract == 1||item.toUserRetract==2
            // While status is 0, only toUserRetract 1 and -1 set a message. After that,
            // toUserRetract 2 and then userRetract 1 are checked before the generic handled text.
            if (item.status==0){
                when {
                    item.toUserRetract==1 -> tenthText.text = "对方申请撤销举报，是否同意？"
                    item.toUserRetract==-1 -> tenthText.text = "你已拒绝对方的撤回申请，请耐心等待处理"
                }
            }else{
                when{
                    item.toUserRetract == 2 -> tenthText.text = "你已同意对方的撤回申请"
                    item.userRetract == 1 ->tenthText.text = "你已撤回"
                    else->tenthText.setText(R.string.already_hand_desc)
                }
            }
        }
        // Partial rebinds with payloads skip the static fields below, so only the status-related
        // views above refresh.
        if (payloads.isNotEmpty()) {
            return@with
        }
        sixthText.text = Html.fromHtml(formatString(R.string.report_object_x, item.myname?.let { Html.escapeHtml(it) }, item.otherId()))
        seventhText.text = Html.fromHtml(formatString(R.string.report_reason_x, item.typeName))
        fourthText.text = item.describe
        // Each of the three picture slots shows the file at its index and is hidden when files is
        // null or shorter; e.g. two files show slots one and two and hide the third.
        firstPicture.apply {
            val file = item.files?.getOrNull(0)
            setVisibility(if(file==null) View.GONE else View.VISIBLE)
            if (file != null) setImage(file.url)
        }
        secondPicture.apply {
            val file = item.files?.getOrNull(1)
            setVisibility(if(file==null) View.GONE else View.VISIBLE)
            if (file != null) setImage(file.url)
        }
        thirdPicture.apply {
            val file = item.files?.getOrNull(2)
            setVisibility(if(file==null) View.GONE else View.VISIBLE)
            if (file != null) setImage(file.url)
        }
        ninthText.text=item.uptime
    }
}
