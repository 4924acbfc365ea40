/*
 * Shows a centered, full-width dialog with a ViewPager2 carousel of BannerItem ads from the
 * arguments and a row of radio-button dots under it. bindView sizes the pager so neighbouring
 * pages peek in from the sides and adds one dot per item. Each selected page checks its dot and
 * also logs the item's id in a per-day preference. Tapping an item opens its link, and the close
 * button dismisses the dialog.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.js.chat.entity.BannerItem
import com.js.ll.R
import com.youth.banner.transformer.ScaleInTransformer
import app.adapter.ItemClickListener
import app.base.BaseDialog
import app.databinding.RadioPagerBinding
import app.fragment.openWebPage
import app.launcher.SpUtils
import app.util.DpUtil
import app.util.ScreenUtils
import adapter.PopupAdapter
import java.text.SimpleDateFormat
import java.util.Locale

class AdPopupDialog : BaseDialog(), ItemClickListener<BannerItem> {
  companion object {
    const val defaultCode = 0
  }

  /**
   * Read once from the "AdInfos" argument; the !! throws if the dialog was shown without that
   * list.
   */
  val list: ArrayList<BannerItem> by lazy {
    requireArguments().getParcelableArrayList<BannerItem>("AdInfos")!!
  }

  override fun onItemClick(
    parent: ViewGroup, view: View, item: BannerItem, position: Int
  ) {
    val link = item.link
    // Items with a null, empty or blank link do nothing on tap.
    if (!link.isNullOrBlank())
      openWebPage(this, link)
  }

  override fun onCreate(savedState: Bundle?) {
    super.onCreate(savedState)
    layoutId = R.layout.activity_df
    bindClickIds(R.id.iv_close)
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.run {
        attributes = attributes.apply {
            gravity = Gravity.CENTER
        }
        attributes = attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
  }
  override fun bindView(binding : ViewDataBinding, savedState:Bundle?) {
    binding as RadioPagerBinding
    val padding = DpUtil.dpToPx(50)
    val screenWidth = ScreenUtils.screenWidth()
    // For example, a 1080 px screen at 3x density gives 150 px of padding and a 780 px item.
    val itemWidth = screenWidth - 2 * padding       // 中间Item宽度
    binding.viewPager.apply {
        // With a 780 px item the page height is 780 / 0.7894, about 988 px.
        val itemHeight = (itemWidth / 0.7894F).toInt()
        updateLayoutParams {
            layoutParams.height = itemHeight
        }
        (getChildAt(0) as RecyclerView).apply {
            // Side padding on the pager's inner RecyclerView, with clipToPadding off, lets the
            // previous and next pages draw inside that 50 dp gap.
            setPadding(padding, 0, padding, 0)
            clipToPadding = false 
        }
    }
    val transformer = CompositePageTransformer()
    transformer.addTransformer(MarginPageTransformer(DpUtil.dpToPx(20f)))
    transformer.addTransformer(ScaleInTransformer(0.9f))
    binding.viewPager.setPageTransformer(transformer)
    
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        val timestamp = System.currentTimeMillis()
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timestamp)
        // Ids shown today are stored comma-separated under a key that contains the date, so each
        // day starts from an empty string.
        val shownIds = SpUtils.getString("activity_show_ids_$date", "")

        val newIds = StringBuilder(shownIds).apply {
          // Example: "" becomes "7", then selecting id 9 gives "7,9"; selecting a page again
          // appends its id again.
          if (isNotEmpty()) append(",")
          append(list[position].id)
        }.toString()

        SpUtils.putString("activity_show_ids_$date", newIds)
        (binding.radioGroup.getChildAt(position) as RadioButton).isChecked = true
      }
    })

    binding.viewPager.run {
        offscreenPageLimit = 2
        adapter = PopupAdapter(itemWidth, list).apply {
            itemClickListener = this@AdPopupDialog
        }
    }
    binding.radioGroup.run {
        visibility = if (list.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The listener is attached before the dots exist, so checking the first dot afterwards
        // runs it and narrows every other dot from 12 dp to 4 dp.
        setOnCheckedChangeListener(RadioWidthListener(0))
        for (index in 0 until list.size) {
            val radio = AppCompatRadioButton(requireContext(), null, 0)
            LinearLayout.LayoutParams(
                DpUtil.dpToPx(
                    12f
                ), -2
            ).apply {
                leftMargin = DpUtil.dpToPx(6f)
                radio.layoutParams = this
            }
            radio.apply {
                setButtonDrawable(R.drawable.selector_poster_dot)
            }
            // RadioGroup gives each added button that has no id a generated one, which
            // RadioWidthListener compares with the checked id.
            addView(radio, index)
        }
        (getChildAt(0) as RadioButton).isChecked = true
    }
  }
  override fun onClick(view: View) {
    if (view.id == R.id.iv_close) {
      dismissAllowingStateLoss()
    }
  }
}
