/*
 * Builds the signed-in user's profile tab. onCreate registers the layout and the clickable view
 * ids, onBindingCreated binds session data and LiveData observers to the views, and onClick routes
 * each registered id to a screen, a web page or a settings section. Most values come from
 * UserSession, some read once and some observed. UserSession.isBoy decides which menu entries are
 * visible and, in one branch, re-anchors the coin and diamond counters. Observers are tied to
 * viewLifecycleOwner, so updates reach only a live view.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import ui.fragment.BaseBindingFragment
import app.config.CustomerServiceConfig
import app.core.AppConfig
import app.core.BlacklistCache
import app.core.CustomerServiceLauncher
import app.databinding.ProfileBaseBinding2
import app.db.ChatDatabase
import app.fragment.PutUserIdExtras
import app.fragment.RoundedOutlineProvider
import app.fragment.openSettings
import app.fragment.openUserCenterWithType
import app.fragment.openWebPage
import app.fragment.startConversation
import app.util.DpUtil
import app.util.ScreenUtils as ScreenUtil
import app.viewmodel.FirstRechargeVm
import com.js.ll.R
import com.js.ll.component.activity.AuthCenterActivity
import com.js.ll.component.activity.BehaviorActivity
import com.js.ll.component.activity.ContactActivity
import com.js.ll.component.activity.MyDynamicActivity
import com.js.ll.component.activity.ReportCenterActivity
import com.js.ll.component.activity.SettingBeautyActivity
import com.js.ll.component.activity.TaskActivity
import com.js.chat.entity.UserSession
import app.util.drawableByName
import app.util.formatThousand

class MeFragment : BaseBindingFragment<ViewDataBinding>() {

    /**
     * Supplies firstRechargeFlow, which is observed below. viewModels() scopes it to this
     * fragment.
     */
    private val viewModel: FirstRechargeVm by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.me_fragment
        // onClick dispatches on the view id, so a new clickable entry needs both an id here and a
        // branch in onClick.
        addClickIds(
            R.id.iv_head,
            R.id.iv_red_packet,
            R.id.iv_edit,
            R.id.tv_follow,
            R.id.tv_fans,
            R.id.tv_follow_each,
            R.id.tv_diamond,
            R.id.tv_coin,
            R.id.cl_auth,
            R.id.tv_beauty_setting,
            R.id.tv_chat_setting,
            R.id.tv_invite_new,
            R.id.tv_task,
            R.id.tv_dynamic,
            R.id.tv_vip,
            R.id.cl_vip,
            R.id.tv_auth,
            R.id.tv_service,
            R.id.tv_behavior,
            R.id.tv_privacy,
            R.id.tv_setting,
            R.id.tv_common_setting,
            R.id.tv_report_center,
            R.id.tv_name
        )
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The smart cast assumes the layout set in onCreate inflates to ProfileBaseBinding2. Any
        // other binding type throws ClassCastException here.
        binding as ProfileBaseBinding2
        // Top padding equals the status bar height, so the header content starts below the status
        // bar.
        binding.topLayout.updatePadding(top = ScreenUtil.statusBarHeight())

        // The emitted value is ignored, and each change re-reads UserSession.displayName.
        UserSession.liveName.observe(viewLifecycleOwner) {
            binding.nameText.text = UserSession.displayName
        }
        UserSession.livePhoto.observe(viewLifecycleOwner) {
            binding.headPicture.setImage(UserSession.photo)
        }
        // The VIP level, id and follow counters are read once when the view is created. Nothing
        // here refreshes them while the view stays on screen.
        binding.vipLevelLayout.setLevel(UserSession.vipLevel)
        binding.userIdxText.text = getString(R.string.id_x, UserSession.id)
        binding.fansNum.text = UserSession.fansNum.toString()
        binding.followNum.text = UserSession.followNum.toString()
        binding.followEachNum.text = UserSession.eachFollowNum.toString()
        // Shows the blacklist size. For example, a list of 3 entries formats R.string.blacklist_x
        // with 3.
        BlacklistCache.blacklistLiveData.observe(viewLifecycleOwner) {
            binding.policyText.text = getString(R.string.blacklist_x, it.size)
        }
        // The socket's balances: coins (1009) in liveCash, diamonds (1010) in liveGralCash.
        UserSession.liveCash.observe(viewLifecycleOwner) { cash ->
            binding.coinNum.text = cash.toLong().formatThousand()
        }
        // The same balance fills both diamondNum and gralNum.
        UserSession.liveGralCash.observe(viewLifecycleOwner) { gral ->
            binding.diamondNum.text = gral.toLong().formatThousand()
            binding.gralNum.text = gral.toLong().formatThousand()
        }
        // When isBoy is true, the VIP card and common settings are shown. Otherwise the VIP text
        // and the privacy, beauty and chat settings entries are shown instead.
        binding.vipLayout.isVisible = UserSession.isBoy
        binding.commonSettingText.isVisible = UserSession.isBoy
        binding.vipText.isVisible = !UserSession.isBoy
        binding.privacyText.isVisible = !UserSession.isBoy
        binding.beautySettingText.isVisible = !UserSession.isBoy
        binding.chatSettingText.isVisible = !UserSession.isBoy
        if (UserSession.isBoy) {
            // Anchors the coin counter to the parent's start and ends it at the diamond counter.
            // The opposite constraints are cleared so no anchor set in the layout XML stays in
            // effect.
            binding.coinNum.updateLayoutParams<ConstraintLayout.LayoutParams> {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                startToEnd = ConstraintLayout.LayoutParams.UNSET
                endToStart = R.id.tv_diamond
                endToEnd = ConstraintLayout.LayoutParams.UNSET
                marginStart = 0
                leftMargin = 0
            }
            // The diamond counter mirrors this: it starts 13dp after the coin counter and ends at
            // the parent, which completes the horizontal pair.
            binding.diamondNum.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = DpUtil.dpToPx(13f)
                startToStart = ConstraintLayout.LayoutParams.UNSET
                startToEnd = R.id.tv_coin
                endToStart = ConstraintLayout.LayoutParams.UNSET
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            var level = UserSession.vipLevel
            // Levels above 3 are clamped, which keeps the string array index and the vip_big
            // drawable suffix within 3. For example, vipLevel 5 shows array entry 3 and vip_big3.
            if (level > 3) {
                level = 3
            }
            binding.vipLevelText.text = resources.getStringArray(R.array.vip_level)[level]
            binding.vipLogoIcon.setImageResource(drawableByName("vip_big$level"))
            val vipDescText = binding.vipDescText
            // A level above 0 shows the remaining days from vipExpireDay. Level 0 shows the
            // become-VIP text.
            if (level > 0) {
                vipDescText.text = getString(R.string.vip_remaining_x, UserSession.vipExpireDay)
            } else {
                vipDescText.setText(R.string.become_vip_desc)
            }
        }
        // Only isBoy decides the text; the emitted auth info is not read. authDescText is hidden
        // in the isBoy branch and is not touched in the other branch.
        UserSession.liveAuthInfo.observe(viewLifecycleOwner) {
            if (UserSession.isBoy) {
                binding.authContentText.setText(R.string.recharge_get_gold)
                binding.authDescText.isVisible = false
            } else {
                binding.authContentText.setText(R.string.boost_your_chances)
            }
        }
        viewModel.firstRechargeFlow.observe(viewLifecycleOwner) {
            // 男士不显示
            binding.firstRechargeGroup.isVisible = !UserSession.isBoy && it.status == 1
            // The title and price are written on every emission whether or not the group is
            // visible, because visibility is recomputed each time from isBoy and status.
            binding.firstRechargeText.text =
                "${it.rechargeTitle}${getString(R.string.ll_pkt, it.rechargeSale)}"
            binding.firstRechargePrice.text = it.rechargePrice
        }
        // A null count from the DAO is treated as 0, which hides the badge. For example, 4 unread
        // shows the badge with the text 4.
        ChatDatabase.getConversationDao().unreadCount().observe(viewLifecycleOwner) {
            val unreadCount = it ?: 0
            binding.serviceUnreadCount.isVisible = unreadCount > 0
            binding.serviceUnreadCount.text = unreadCount.toString()
        }
        // Both grids share one 15dp corner radius, converted to pixels once. clipToOutline makes
        // their children clip to the rounded outline.
        val corner = DpUtil.dpToPx(15f).toFloat()
        binding.menuGrid.let {
            it.clipToOutline = true
            it.outlineProvider = RoundedOutlineProvider(corner)
        }
        binding.extraMenuGrid.let {
            it.clipToOutline = true
            it.outlineProvider = RoundedOutlineProvider(corner)
        }
    }

    override fun onClick(v: View) {
        // Several ids can share a target, such as the auth card and the auth text, or the three
        // follow counters.
        when (v.id) {
            R.id.cl_auth, R.id.tv_auth -> startActivity(Intent(activity, AuthCenterActivity::class.java))

            // Web targets are looked up in AppConfig.configMap by key and passed as nullable
            // String, so a missing key hands null to openWebPage.
            R.id.cl_vip, R.id.tv_vip -> openWebPage(this, AppConfig.configMap["buyVipPage"] as String?)
            R.id.iv_edit, R.id.iv_red_packet, R.id.iv_head -> {
                openUserCenterWithType(this, UserSession.id, 0)
            }
            R.id.tv_invite_new -> openWebPage(this, AppConfig.configMap["invite"] as String?)

            R.id.tv_diamond -> openWebPage(this, AppConfig.configMap["diamond"] as String?)
            R.id.tv_beauty_setting -> startActivity(Intent(activity, SettingBeautyActivity::class.java))
            R.id.tv_behavior -> startActivity(Intent(activity, BehaviorActivity::class.java))
            // openSettings gets a section index: 1 here, 2 for privacy, 3 for common settings and
            // 0 for the general settings entry.
            R.id.tv_chat_setting -> openSettings(this, 1)

            R.id.tv_service -> {
                // When useImService is set, the service entry opens an in-app conversation with a
                // fixed user id. Otherwise it hands off to CustomerServiceLauncher.
                if (CustomerServiceConfig.useImService) {
                    startConversation(10001L, this, null)
                } else {
                    CustomerServiceLauncher.openServiceChat(this)
                }
            }

            R.id.tv_coin -> openWebPage(this, AppConfig.configMap["rechargePage"] as String?)
            R.id.tv_common_setting -> openSettings(this, 3)
            R.id.tv_dynamic -> {
                // The intent is passed through PutUserIdExtras, built with the session user id,
                // before MyDynamicActivity is started.
                val putUserId = PutUserIdExtras(UserSession.id)
                val intent = Intent(activity, MyDynamicActivity::class.java)
                putUserId.invoke(intent)
                startActivity(intent)
            }
            // All three social counters open the same contact screen with no extra arguments.
            R.id.tv_fans, R.id.tv_follow, R.id.tv_follow_each -> {
                startActivity(Intent(activity, ContactActivity::class.java))
            }

            R.id.tv_privacy -> openSettings(this, 2)

            R.id.tv_report_center -> startActivity(Intent(activity, ReportCenterActivity::class.java))
            R.id.tv_setting -> openSettings(this, 0)

            R.id.tv_task -> startActivity(Intent(activity, TaskActivity::class.java))
        }
    }

    companion object {
        const val initialTab = 0
    }
}
