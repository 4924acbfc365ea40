/*
 * Shows call records in a refreshable, load-more list fed by VideoTalkViewModel, and turns a
 * tapped record into an outgoing call. A tap stores the other party's id in otherId and asks
 * PermissionRequester for audio or camera access. The grant callback built in onCreate reads that
 * id and sends the call over SocketClient, so permissionHelper must exist before any click
 * arrives.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.adapter.ItemClickListener
import app.databinding.ListRefreshBinding
import app.launcher.InsetsHelper
import app.media.PermissionRequester
import app.socket.SocketClient
import app.viewmodel.VideoTalkViewModel
import com.js.chat.entity.CallRecord
import com.js.ll.R
import ui.fragment.ToolbarFragment

/**
 * Tapping a call record requests the permission that call type needs; once it is granted, the
 * call is placed through the socket.
 */
class CallRecordFragment : ToolbarFragment<ViewDataBinding>(), ItemClickListener<CallRecord> {
    val viewModel by viewModels<VideoTalkViewModel>()
    private lateinit var permissionHelper: PermissionRequester
    /**
     * Shared between the tap and the grant callback. It stays null until a record is tapped, and
     * each later tap overwrites it.
     */
    private var otherId: Long? = null

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: CallRecord,
        position: Int
    ) {
        otherId = item.otherId()
        // Type 1 asks for audio access; every other type asks for camera access.
        if (item.type == 1) {
            permissionHelper.requestAudioPermission(getString(R.string.call_voice_permission_explanation))
        } else {
            permissionHelper.requestCameraPermission(getString(R.string.call_permission_explanation))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.my_call)
        layoutId = R.layout.call_record_fragment
        permissionHelper =
            PermissionRequester(this, object : PermissionRequester.PermissionCallback {
                // A denial does nothing, and otherId is kept for the next grant.
                override fun onDenied(requestCode: Int) {}

                override fun onGranted(requestCode: Int) {
                    // If no record has been tapped yet, there is nothing to call.
                    val otherId = this@CallRecordFragment.otherId ?: return
                    // Only codes 515 and 514 place a call. They differ in the second argument (0
                    // or 1) and the last (14 or 12); any other code is ignored.
                    when (requestCode) {
                        515 -> {
                            SocketClient.sendCallDiscountDefault(otherId, 0, 0, 0, 14)
                        }

                        514 -> {
                            SocketClient.sendCallDiscountDefault(otherId, 1, 0, 0, 12)
                        }
                    }
                }
            })
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the inflated binding is not a ListRefreshBinding.
        binding as ListRefreshBinding
        val recyclerView = binding.recyclerView
        InsetsHelper.applyPaddingInsets(recyclerView)
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        recyclerView.setOnLoadMoreListener { viewModel.loadMore() }
        val listLoadCallback = ListLoadCallback(binding, this)
        viewModel.listData.observe(viewLifecycleOwner) { listLoadCallback(it) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
