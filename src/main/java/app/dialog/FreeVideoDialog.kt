/*
 * Shows a list of users from VideoSpecialViewModel together with the remaining free call count.
 * Tapping a user stores that user's id and asks for permission. When the permission callback
 * reports 515, a call request goes out through SocketClient and the dialog closes. Back presses
 * and outside touches do not close it.
 */
package app.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.js.ll.R
import com.js.chat.entity.UserCard
import com.js.chat.entity.UserSession
import app.adapter.ItemClickListener
import app.base.BaseDialog
import app.media.PermissionRequester
import app.socket.SocketClient
import app.viewmodel.VideoSpecialViewModel
import app.databinding.RecyclerTextBinding
import adapter.FreeVideoAdapter

class FreeVideoDialog : BaseDialog(), ItemClickListener<UserCard> {
  companion object {
    const val defaultCode = 0
  }

  private val viewModel: VideoSpecialViewModel by viewModels()
  /**
   * Holds the last tapped user between the tap and the asynchronous permission result.
   */
  private var userId: Long? = null
  private lateinit var permissionHelper : PermissionRequester

  override fun onItemClick(
      parent: ViewGroup, view: View, item: UserCard, position: Int
  ) {
    // Set before the request because onGranted reads it.
    userId = item.useridx
    permissionHelper.requestCameraPermission(getString(R.string.call_permission_explanation))
  }

  override fun onCreate(savedState: Bundle?) {
    super.onCreate(savedState)
    isCancelable = false
    layoutId = R.layout.free_video_df
    bindClickIds(R.id.tv_refresh, R.id.iv_close)
    viewModel.type = 0
      permissionHelper = PermissionRequester(this, object : PermissionRequester.PermissionCallback {
          override fun onGranted(permission: Int) {
              // This does nothing before any item has been clicked, and for any permission code
              // other than 515 (camera and microphone).
              userId ?.let {
                  if (permission == 515) {
                      SocketClient.sendCallDiscountDefault(it, 0, 1, 0, 10)
                      dismissAllowingStateLoss()
                  }
              }
          }

          // Without the camera and microphone no call is placed.
          override fun onDenied(permission: Int) { }
      })
  }

  override fun onClick(view: View) {
    val binding = requireBinding() as RecyclerTextBinding
    when(view.id) {
      R.id.tv_refresh -> viewModel.refresh()
      R.id.iv_close -> dismissAllowingStateLoss()
    }
  }

  override fun bindView(binding: ViewDataBinding, savedState: Bundle?) {
    binding as RecyclerTextBinding
    viewModel.listLiveData.observe(viewLifecycleOwner) {
      // The adapter is built from the first emitted list; later emissions only notify it and do
      // not pass the new list.
      binding.list.adapter.run {
        if (this == null) {
          FreeVideoAdapter(it).also {
            // The cast lets this dialog act as the listener type the adapter field expects.
            @Suppress("UNCHECKED_CAST") it.itemClickListener = this@FreeVideoDialog as ItemClickListener<Any>
            binding.list.adapter = it
          }
        } else {
          notifyDataSetChanged()
        }
      }
    }

    UserSession.liveFreeCallTimes.observe(viewLifecycleOwner) {
      // The free call count from UserSession is formatted into an HTML string and refreshed
      // whenever it changes.
      binding.emptyText.text =
          Html.fromHtml(getString(R.string.fred_video_x_times, it))
    }
  }
}
