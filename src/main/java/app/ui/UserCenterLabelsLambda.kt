/*
 * Renders the liked-label section of a profile from a label list. The section is shown when labels
 * exist or when the profile belongs to the signed-in user, and owners also get edit controls plus
 * an add prompt while their list is empty. Each call first removes every view the Flow helper
 * references, then adds one fresh LabelView per item, so repeated emissions replace the labels
 * rather than append to them. The gender from the view model's cached user card picks the title
 * and the label styling.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ProfileDetailBinding
import com.js.ll.R
import com.js.ll.component.fragment.UserCenterFragment
import com.js.chat.entity.LabelItem
import com.js.chat.entity.UserSession
import ui.LabelView

class UserCenterLabelsLambda(
    private val fragment: UserCenterFragment,
    private val binding: ProfileDetailBinding
) : (List<LabelItem>?) -> Unit {

    override fun invoke(labels: List<LabelItem>?) {
        val userDetail = fragment.viewModel.userCard.value
        // The gender defaults to 1 when the card or its info is not loaded yet, which gives the
        // like_girl title and the default label style; any other value gives like_boy with the
        // blue background and text.
        val gender = userDetail?.userInfo?.gender ?: 1
        val uid = fragment.viewModel.userId
        val hasLabels = !labels.isNullOrEmpty()

        // For another user's profile with a null or empty list nothing is touched, so the section
        // keeps the visibility the layout or an earlier call left.
        if (hasLabels || uid == UserSession.getId()) {
            val root = binding.root
            val constraintLayout = root.findViewById<ConstraintLayout>(R.id.cl_like_label)
            constraintLayout.visibility = View.VISIBLE

            if (uid == UserSession.getId()) {
                root.findViewById<View>(R.id.iv_more_like_label).visibility = View.VISIBLE
                root.findViewById<View>(R.id.bt_add_like_label).visibility = if (hasLabels) View.GONE else View.VISIBLE
                root.findViewById<View>(R.id.tv_add_like_label_desc).visibility = if (hasLabels) View.GONE else View.VISIBLE
            }
            root.findViewById<TextView>(R.id.tv_like_label_title).setText(if (gender == 1) R.string.like_girl else R.string.like_boy)
            val flow = root.findViewById<Flow>(R.id.flow_like_label)
            // Each old view must leave both the ConstraintLayout and the Flow's reference list, so
            // that neither keeps a view or id the other has dropped.
            for (id in flow.referencedIds) {
                val view = constraintLayout.findViewById<View>(id)
                constraintLayout.removeView(view)
                flow.removeView(view)
            }

            if (labels != null) {
                for (value in labels) {
                    val labelView = LabelView(fragment.requireContext())
                    if (gender != 1) {
                        labelView.setTextBackgroundResource(R.drawable.label_view_bg1)
                        labelView.setTextColor(Color.parseColor("#58A1FF"))
                    }
                    labelView.setText(value.labelName)
                    // A generated id is needed because Flow tracks its children by view id.
                    labelView.id = View.generateViewId()
                    constraintLayout.addView(labelView)
                    flow.addView(labelView)
                }
            }
        }
    }

}
