/*
 * Shows the sign-in calendar from a required SignInfo argument and sends a socket request when the
 * sign button is tapped. The reply is handled as a ServiceInfo event from EventBus. A successful
 * one opens SignResultDialog with that info and dismisses this dialog. The subscription is tied to
 * this dialog's lifecycle on the main thread.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingDialog
import app.fragment.RequiredFragmentArgument
import app.launcher.SpUtils
import app.socket.SocketClient
import app.core.EventBus
import app.core.EventObserver
import app.databinding.BaseIconListBinding
import adapter.SignAdapter
import com.js.chat.entity.ServiceInfo
import com.js.chat.entity.SignInfo
import com.js.chat.entity.UserSession
import com.js.ll.R
import com.rxjava.rxlife.lifeOnMain

class SignDialog : BaseBindingDialog() {

    private val viewModel by RequiredFragmentArgument<SignInfo>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.sign_df
        EventBus.toObservable(ServiceInfo::class.java).lifeOnMain(this).subscribe(EventObserver { result ->
            // Only a successful sign-in (ret 1) has a reward to show; otherwise this dialog stays.
            if (result.ret != 1) return@EventObserver
            val resultDialog = SignResultDialog()
            resultDialog.info = result
            resultDialog.show(parentFragmentManager, true)
            dismissAllowingStateLoss()
        })
        // Written when the dialog is created, before any sign-in, and keyed by user id so each
        // account has its own flag.
        SpUtils.put("already_show_sign_df_" + UserSession.id, true)
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as BaseIconListBinding
        binding.setClickListener(this)
        binding.textView.text = viewModel.title
        val gridLayoutManager = GridLayoutManager(context, 4)
        // Four days a row; item 6, the last of the week, is laid out two spans wide.
        gridLayoutManager.spanSizeLookup = GiftSpanSizeLookup()
        binding.recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = SignAdapter(viewModel.data)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            // The tap only sends the request; the dialog changes nothing until the ServiceInfo
            // event arrives.
            R.id.iv_sign -> SocketClient.send(0, 1003, null)
        }
    }
}
