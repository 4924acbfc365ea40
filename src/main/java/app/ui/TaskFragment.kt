/*
 * Task centre screen: shows the user's cash, the week's sign-in days with a progress bar, and a
 * task list with two tabs. When the view is created it sends socket message 1002. Sign-in and task
 * updates then arrive as ServiceInfo, SignInfo and TaskReward events on the EventBus. Each
 * subscription is tied to the view lifecycle, so it ends when the view is destroyed. Tapping a
 * task either sends socket message 1014 or opens the screen described by the task. The sign button
 * sends message 1003.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.adapter.ItemChildClickListener
import app.databinding.ListDetailBinding
import app.core.EventBus
import app.core.TaskRegistry
import app.database.CallbackDispatcher
import app.socket.SocketClient
import app.launcher.FunctionDispatcher
import app.util.DpUtil
import app.util.ScreenUtils as ScreenInsets
import com.js.ll.R
import adapter.SignDayAdapter
import adapter.TaskAdapter
import com.js.chat.entity.ServiceInfo
import com.js.chat.entity.SignInfo
import com.js.chat.entity.TaskReward
import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.functions.Consumer
import ui.fragment.ToolbarFragment
import java.nio.Buffer
import com.rxjava.rxlife.lifeOnMain

class TaskFragment : ToolbarFragment<ViewDataBinding>(), ItemChildClickListener {

    companion object Companion {
        /**
         * Chooses which TaskRegistry list the first adapter shows: 0 is the left list, anything
         * else the right.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTitleRes(R.string.task_center)
        immersive = true
        darkToolbar = true
        layoutId = R.layout.task_fragment
    }

    override fun onBindingCreated(binding: ViewDataBinding, bundle: Bundle?) {
        binding as ListDetailBinding
        binding.setClickListener(this)
        val coinTitle = binding.text2
        val params = coinTitle.layoutParams as ViewGroup.MarginLayoutParams
        // topMargin is in pixels: the status bar height plus 60dp converted to pixels. For
        // example, a 72px status bar at density 3 gives 72 + 180 = 252.
        params.topMargin = ScreenInsets.getStatusBarHeight() + DpUtil.dp2px(60f)
        coinTitle.layoutParams = params

        // Observed with viewLifecycleOwner, so the text stops updating once the view is destroyed.
        UserSession.liveCash.observe(viewLifecycleOwner) {
            binding.text1.text = it.toString()
        }

        // A successful sign-in marks today in the week and shows the reward (the dispatcher's
        // task-screen sign handler).
        EventBus.toObservable(ServiceInfo::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(Consumer<ServiceInfo> { CallbackDispatcher(11, binding, this).onChanged(it) })

        EventBus.toObservable(SignInfo::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(Consumer<SignInfo> { signInfo ->
                // The week's days signed so far (status 1); they count as days signed in a row
                // once today is signed (signStatus 1).
                val signedDays = signInfo.data.count { it.status == 1 }
                // Example: statuses [1,1,0,0,0,0,0] with signStatus 1 give number 2. text3 is then
                // disabled and text4 reads sign_days with 2. When signStatus is not 1, text3 stays
                // enabled and text4 shows not_sign_today.
                val number = if (signInfo.signStatus == 1) signedDays else 0
                binding.text3.isEnabled = number == 0
                binding.text4.text =
                    if (number > 0) {
                        binding.text4.resources.getString(
                            R.string.sign_days,
                            number
                        )
                    } else {
                        binding.text4.resources.getString(R.string.not_sign_today)
                    }
                // The week's days and how far through it the user is: a sixth of the bar per day
                // after the first.
                binding.progressBar.progress = (signedDays - 1) * binding.progressBar.max / 6
                binding.secondList.adapter = SignDayAdapter(signInfo.data)
            })

        // The 12-byte payload is the 8-byte user id followed by the 4-byte int 1. It is sent again
        // every time the view is created.
        SocketClient.send(
            0,
            1002,
            SocketClient.newByteBuffer(12)
                .putLong(UserSession.id)
                .putInt(1)
        )

        val recyclerView = binding.contentList
        registerForContextMenu(recyclerView)
        val taskAdapter = recyclerView.adapter
        // With no adapter, a TaskAdapter is built with this fragment as its click handler. An
        // adapter that is already there is only redrawn.
        if (taskAdapter == null) {
            recyclerView.adapter = TaskAdapter(
                if (DEFAULT_FLAG == 0) TaskRegistry.leftTasks else TaskRegistry.rightTasks
            ).also { it.eventHandler = this }
        } else {
            taskAdapter.notifyDataSetChanged()
        }

        EventBus.toObservable(TaskReward::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(Consumer<TaskReward> { reward ->
                // The task's status changed in TaskRegistry's list, which the adapter shows; only a
                // claimed reward (status 2) is told above the list.
                binding.contentList.adapter?.notifyDataSetChanged()
                if (reward.status != 2) return@Consumer
                binding.text4.text =
                    binding.text4.resources.getString(R.string.accomplished_task_reward, reward.cash)
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_task_left -> {
                updateTabSelection(0)
            }
            R.id.tv_task_right -> {
                updateTabSelection(1)
            }
            R.id.tv_sign -> {
                SocketClient.send(0, 1003, null)
            }
        }
    }

    override fun onItemChildClick(position: Int, view: View) {
        // The position comes from the adapter. The item at it must be a TaskReward, or the cast
        // throws.
        val dTasks = (binding as ListDetailBinding).contentList.adapter
        val item = (dTasks as TaskAdapter).data[position] as TaskReward
        if (view.id == R.id.bt_status) {
            // Status 1 sends message 1014 for the task, and status 0 opens the task's target
            // screen. Any other status does nothing.
            if (item.status == 1) {
                // The payload is 584 bytes: the 4-byte task id, then the position moves 580 bytes
                // on, without writing them, so it ends at 584.
                val byteBuffer = SocketClient.newByteBuffer(584)
                byteBuffer.putInt(item.taskId)
                (byteBuffer as Buffer).position(byteBuffer.position() + 580)
                SocketClient.send(
                    0,
                    1014,
                    byteBuffer
                )
            } else if (item.status == 0) {
                val context = requireContext()
                val intent = FunctionDispatcher.createIntentFromJson(
                    context,
                    item.android
                )
                // createIntentFromJson can give null, and then no screen is started.
                intent?.let {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Type 0 highlights the left tab, and any other value highlights the right one. The adapter is
     * replaced with a new one over that tab's TaskRegistry list. The new adapter needs this
     * fragment set again as its eventHandler so row clicks keep arriving.
     */
    fun updateTabSelection(type: Int) {
        val binding = binding as ListDetailBinding
        if (type == 0) {
            binding.topLayout.setBackgroundResource(R.drawable.task_left_choosebg)
            // The chosen tab's text gets the dark colour and the other tab's text gets
            // default_gray.
            binding.text5.setTextColor(Color.parseColor("#333333"))
            binding.text6.setTextColor(resources.getColor(R.color.default_gray))
        } else {
            binding.topLayout.setBackgroundResource(R.drawable.task_right_choosebg)
            binding.text6.setTextColor(Color.parseColor("#333333"))
            binding.text5.setTextColor(resources.getColor(R.color.default_gray))
        }
        val tasks = if (type == 0) TaskRegistry.leftTasks else TaskRegistry.rightTasks
        binding.contentList.adapter = TaskAdapter(
            tasks
        ).also { it.eventHandler = this }
    }
}
