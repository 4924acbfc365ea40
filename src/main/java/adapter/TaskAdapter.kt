/*
 * Binds TaskReward rows with icon, name and explanation, and puts the action button into one of
 * three states based on the task's status. Taps on the button arrive through the bt_status click
 * id added in init.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.adapter.BindingAdapter
import app.databinding.PictureButtonBinding
import com.js.chat.entity.TaskReward
import com.js.chat.entity.UserSession
import com.js.ll.R

class TaskAdapter(data: List<Any>) : BindingAdapter<ViewDataBinding, Any>(R.layout.task_adapter, data) {

    init {
        addClickViewIds(R.id.bt_status)
    }

    override fun convert(holder: ViewDataBinding, item: Any, position: Int, payloads: List<Any>) {
        holder as PictureButtonBinding
        item as TaskReward
        holder.avatar.setImage(item.icon)
        holder.infoText.text = item.name
        holder.nameText.text = item.explain

        // Status 2: done, status 1: reward can be collected, otherwise: not started
        val completed = item.status == 2
        // Each branch resets the compound drawable, since a recycled button could still show the
        // coin or diamond of a collectable task.
        holder.actionButton.apply {
            if (completed) {
                isSelected = false
                setText(R.string.task_done)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                isSelected = true
                if (item.status == 1) {
                    // A cash value of 50 shows "+50", with a coin drawable when UserSession
                    // reports a boy and a diamond otherwise.
                    text = "+${item.cash}"
                    setCompoundDrawablesWithIntrinsicBounds(if (UserSession.isBoy()) {
                        R.drawable.coin
                    } else {
                        R.drawable.diamond_66
                    }, 0, 0, 0)
                } else {
                    setText(R.string.task_go)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }

}
