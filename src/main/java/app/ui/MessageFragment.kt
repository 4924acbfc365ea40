/*
 * Hosts a two-page tab pager under a header with search, clear-unread and a banner that asks the
 * user to turn on notifications. onCreate gives the base fragment the layout and the clickable
 * ids; the base fragment later calls onBindingCreated to wire the pager and indicator, and
 * onViewClick for those ids. onResume checks on every return whether notifications are enabled and
 * hides the banner once they are. Every method casts the binding to MagicPagerBinding, so the
 * layout must inflate to that binding type.
 */
package app.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.core.app.NotificationManagerCompat
import app.core.EventBus
import app.databinding.MagicPagerBinding
import app.fragment.NoOpIntCallback
import app.fragment.createTabPagerAdapter
import app.launcher.IndicatorBinder
import app.launcher.InsetsHelper
import app.util.AppContextHolder
import com.js.ll.R
import com.js.ll.component.activity.SearchActivity
import com.js.chat.entity.NoOpHolder
import ui.fragment.BaseBindingFragment

class MessageFragment : BaseBindingFragment<ViewDataBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.message_fragment
        // Only these ids are routed to onViewClick, so a new clickable view needs its id added
        // here.
        addClickIds(R.id.iv_search, R.id.iv_clear_unread, R.id.cl_notification,
                R.id.iv_close)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once, so coming back from the settings screen
        // opened by cl_notification updates the banner right away.
        val notify = NotificationManagerCompat.from(AppContextHolder.getApplication()).areNotificationsEnabled()
        (binding as MagicPagerBinding).rootLayout.visibility = if (notify) View.GONE else View.VISIBLE
    }

    override fun onViewClick(binding: ViewDataBinding, view: View) {
        val magicBinding = binding as MagicPagerBinding
        when (view.id) {
            R.id.cl_notification -> {
                val context = requireContext()
                val intent = Intent()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    //8.0以下
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                context.startActivity(intent)
            }
            R.id.iv_close -> {
                // This hides the banner only until the next onResume, which shows it again while
                // notifications stay disabled.
                magicBinding.rootLayout.visibility = View.GONE
            }
            R.id.iv_search -> {
                startActivity(Intent(activity, SearchActivity::class.java))
            }
            R.id.iv_clear_unread -> {
                // The fragment keeps no unread state itself; clearing is left to whatever
                // subscribes to NoOpHolder on EventBus.
                EventBus.post(NoOpHolder)
            }
            else -> {
            }
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val magicBinding = binding as MagicPagerBinding
        InsetsHelper.applyBottomMargin(magicBinding.contentLayout)
        val adapter = createTabPagerAdapter(
                this, 2, NoOpIntCallback, TabFragmentFactory2())
        val pager = magicBinding.pager
        pager.adapter = adapter
        pager.addOnPageChangeListener(PageSelectedVisibilityListener(magicBinding))
        val indicator = magicBinding.indicator
        IndicatorBinder.bindLargeIndicator(indicator, pager, 2, TabTitleMapper2(this))
    }

}
