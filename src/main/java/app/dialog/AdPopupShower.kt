package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.functions.Consumer
import app.launcher.SpUtils
import com.js.chat.entity.BannerItem
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class AdPopupShower(private val activity: FragmentActivity) : Consumer<List<BannerItem>> {

  override fun accept(datum: List<BannerItem>) {
    val timestamp = System.currentTimeMillis()
    // The key is the local calendar date, so the record of shown ids starts empty each day.
    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timestamp)
    // This is an empty string when nothing has been shown today.
    val shownIds = SpUtils.getString("activity_show_ids_$date", "")

    // Items of tispType 1 are skipped once they were shown today
    val filterItems = datum.toMutableList().filter {
      if (it.tispType == 1) {
        !shownIds.contains(it.id.toString())
      } else {
        true
      }
    }
    // The popup appears only if at least one item survives the filter. It still receives the full
    // datum list.
    if (filterItems.isNotEmpty()) {
      val posterFragment = AdPopupDialog().apply {
        val bundle = Bundle()
        bundle.putParcelableArrayList("AdInfos", ArrayList(datum))
        arguments = bundle
      }
      posterFragment.show(activity.supportFragmentManager, false)
    }
  }
}
