package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.api.MomentDeletion
import app.core.EventBus
import app.viewmodel.DeleteSuccessConsumer
import app.widget.ActionPopup
import com.js.chat.entity.DynamicEvent
import com.rxjava.rxlife.lifeOnMain

/**
 * The "delete" item of a moment's long-press menu in a feed ([type] 0, the square's list) or in
 * one user's moments ([type] 1): deletes moment [dynamicId] (row [position]) and, once the server
 * has, announces it so that the lists drop it.
 */
class PopupItemClickListener(
    private val fragment: Fragment,
    private val dynamicId: Int,
    private val position: Int,
    private val type: Int,
) : ActionPopup.OnItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        MomentDeletion.deleteMoment(dynamicId).lifeOnMain(fragment)
            .subscribe(DeleteSuccessConsumer { EventBus.post(DynamicEvent.delete(dynamicId)) }, ErrorLogConsumer5)
    }
}
