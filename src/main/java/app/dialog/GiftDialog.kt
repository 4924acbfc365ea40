/*
 * A bottom-sheet gift panel for sending gifts to the user toId. bindView wires the coin balance,
 * the gift tab map, bag-count events and Defaults events to helper observers. Each tab has a
 * GridPagerView, and tabs, giftTabs and pagerViews are kept in step by position. The page
 * listeners feed currentPage into updatePageIndicator. Item clicks record selectedView,
 * selectedGift and a quantity, which the send and request buttons pass to SocketClient.
 */
package app.dialog

import album.picker.CallbackDispatcher
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.adapter.ItemClickListener
import app.album.list.SwitchClickListener
import app.base.BaseBottomDialog
import app.core.EventBus
import app.core.EventObserver
import app.core.GiftManager
import json.JsonUtils
import app.launcher.ToastUtil
import app.launcher.WindowStyleUtils
import app.observer.ObserverAdapter
import app.observer.ObserverAdapter2
import app.socket.SocketClient
import app.util.DpUtil
import app.util.longArgument
import com.js.ll.R
import ui.GridPagerView
import com.js.ll.component.view.PictureView
import app.databinding.MainTabBinding
import com.js.chat.entity.Attach
import com.js.chat.entity.BagGoodsCount
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.Defaults
import com.js.chat.entity.GiftRecord
import com.js.chat.entity.GiftTab
import com.js.chat.entity.GoodsItem as PropGift
import com.js.chat.entity.UserSession
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.nio.ByteBuffer
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import com.rxjava.rxlife.lifeOnMain
import com.rxjava.rxlife.RxLife

/**
 * 礼物面板
 */
class GiftDialog : BaseBottomDialog(), ItemClickListener<GiftRecord> {

    /**
     * This is the recipient user id, read through longArgument under the "toId" key. Every send
     * and request targets it.
     */
    val toId: Long by longArgument(this, "toId")

    val gifts: ArrayList<GiftRecord> = ArrayList()
    val tabs: ArrayList<GiftTab> = ArrayList()
    /**
     * LinkedHashMap keeps insertion order, so iteration follows tab order. TabPageListener looks
     * entries up by tabs[i].
     */
    @JvmField
    val giftTabs: LinkedHashMap<GiftTab, List<GiftRecord>> = LinkedHashMap()
    /**
     * One gift grid per tab; index i must match tabs[i].
     */
    @JvmField
    val pagerViews: ArrayList<GridPagerView> = ArrayList()

    /**
     * This is the highlighted grid cell, kept so the next click on another cell can shrink it
     * back.
     */
    var selectedView: View? = null

    var rechargeListener: RechargeDialogListener? = null

    var pendingCount: Int = 0

    /**
     * Counts taps on the same gift to pick a quantity. NO_SELECTION (0) marks a fresh selection.
     */
    var clickCount: Int = 0
    /**
     * Page index inside the visible tab's grid. Both page listeners write it.
     */
    var currentPage: Int = 0
    /** The coins last shown; RechargeCurrencyUpdater animates the rise from it. */
    var lastAmount: Double = 0.0
    /** Which of the two rise labels (0: titleView, 1: subtitleView) animates next. */
    var catCurrencyView: Int = 0
    val animationSets: ArrayList<android.view.animation.AnimationSet> = ArrayList()
    /**
     * The send buttons read it. BagUpdateObserver clears it when a bag item runs out.
     */
    @JvmField
    var selectedGift: GiftRecord? = null
    var sendAnimator: AnimatorSet? = null
    /**
     * Holds the badge-hide timer. It is disposed before a new one starts, so only one countdown is
     * ever pending.
     */
    var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.gift_panel_df
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setDimAmount(0.0f)
            window.decorView.let { view ->
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
                WindowStyleUtils.applyWindowStyle(window, false)
            }
        }
        return dialog
    }

    override fun bindView(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as MainTabBinding
        binding.clickListener = this
        binding.tabGroup.setOnCheckedChangeListener(RadioWidthListener(1))

        // Seeded from the current balance so the first observed change animates from it. The `!!`
        // requires liveCash to already hold a value.
        lastAmount = UserSession.liveCash.value!!.toDouble()
        UserSession.liveCash.observe(viewLifecycleOwner, ObserverAdapter(7, RechargeCurrencyUpdater(this)))
        GiftManager.giftTabMap.observe(viewLifecycleOwner, ObserverAdapter2(4, GiftTabsUpdater(this)))

        binding.root.setOnClickListener(SwitchClickListener(this, 4))
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, InsetsListener(binding, 0))

        // 礼物数量实时更新
        EventBus.toObservable(BagGoodsCount::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(BagUpdateObserver(this)))

        // lifeOnMain ties both event subscriptions to viewLifecycleOwner, so they end when the
        // view does.
        EventBus.toObservable(Defaults::class.java).lifeOnMain(viewLifecycleOwner)
            .subscribe(EventObserver(CallbackDispatcher(this, 10)))
    }

    fun updatePageIndicator(position: Int, gifts: List<GiftRecord>?) {
        gifts ?: return
        // This takes the ceiling of size/8 with 8 gifts per page. For example, 17 gifts give 2 + 1
        // = 3 pages, and 16 give exactly 2.
        val pages = gifts.size / 8 + if (gifts.size % 8 == 0) 0 else 1
        val tabGroup: RadioGroup = (mBinding as MainTabBinding).tabGroup
        var childCount = tabGroup.childCount
        if (childCount > pages) {
            for (i in pages until childCount) {
                // The children shift left after each removal, so removing at index pages over and
                // over drops only the trailing dots.
                tabGroup.removeViewAt(pages)
            }
        } else if (childCount < pages) {
            while (childCount < pages) {
                // Each new dot is 12dp wide with a 6dp left margin and uses the gift radio
                // selector drawable.
                val indicator = AppCompatRadioButton(requireContext(), null)
                val layoutParams = LinearLayout.LayoutParams(
                    DpUtil.dp2px(8f + 4f), LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.leftMargin = DpUtil.dp2px(3f * 2f)
                indicator.layoutParams = layoutParams
                indicator.setButtonDrawable(R.drawable.selector_gift_radiobutton)
                tabGroup.addView(indicator, childCount)
                childCount++
            }
        }
        // An empty list gives 0 pages and removes every dot, so this guard skips checking a child
        // that no longer exists.
        if (position < tabGroup.childCount) {
            val child: View = tabGroup.getChildAt(position)
            (child as RadioButton).setChecked(true)
        }
    }

    override fun onItemClick(group: ViewGroup, newItemView: View, selectGift: GiftRecord, position: Int) {
        val selectView = selectedView
        // Switching to another cell resets the quantity cycle and restores the old cell to
        // unselected at 60dp with its hotIcon.
        if (selectView != null && selectView !== newItemView) {
            clickCount = NO_SELECTION
            selectedGift?.let { gift ->
                val view = selectView.findViewById<View>(R.id.tv_giftNum)
                view?.visibility = View.INVISIBLE
                selectedView?.isSelected = false
                selectedView!!.findViewById<PictureView>(R.id.grid_item_img).let { img ->
                    val layoutParams = img.layoutParams
                    layoutParams.width = DpUtil.dp2px(60f)
                    layoutParams.height = DpUtil.dp2px(60f)
                    img.layoutParams = layoutParams
                    img.loadImage(gift.hotIcon, false)
                }
            }
        }
        val textView = newItemView.findViewById<TextView>(R.id.tv_giftNum)
        newItemView.isSelected = true

        // A newly chosen gift shows its webpIcon enlarged to 75dp. Without a webpIcon, the image
        // keeps its current size.
        if (selectedGift !== selectGift) {
            selectedGift = selectGift
            clickCount = NO_SELECTION
            val img = newItemView.findViewById<PictureView>(R.id.grid_item_img)
            if (!selectedGift?.webpIcon.isNullOrEmpty()) {
                img.loadImage(selectedGift?.webpIcon, false)
                img.layoutParams.apply {
                    width = DpUtil.dp2px(75f)
                    height = DpUtil.dp2px(75f)
                    img.layoutParams = this
                }
            }
        }

        val gifts = arrayOf("1")
        // With a single entry, clickCount goes 0→1 on the first tap and wraps back to 1 after
        // that. The quantity is therefore "1", and giftType 2 or higher forces 1 anyway.
        clickCount++
        if (clickCount > gifts.size) {
            clickCount = 1
        }
        val count = if (selectGift.giftType >= 2) 1 else gifts[clickCount - 1].toInt()
        textView.visibility = View.VISIBLE
        textView.text = "X$count"
        selectGift.count = count

        if (!selectGift.content.isNullOrEmpty()) {
            // Any earlier timer is cancelled first, so each click shows the content in the badge
            // for a fresh two seconds. After that, BagUpdateObserver.run hides it. The timer is
            // also bound to ON_DESTROY.
            RxLife.dispose(disposable)
            disposable = Completable.timer(2000L, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain<Any>(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(BagUpdateObserver(this))
            (mBinding as MainTabBinding).badgeView.visibility = View.VISIBLE
            (mBinding as MainTabBinding).badgeView.text = selectGift.content
        } else {
            (mBinding as MainTabBinding).badgeView.visibility = View.INVISIBLE
        }

        selectedView = newItemView
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_want_gift -> {
                val gift = selectedGift
                if (gift == null) {
                    ToastUtil.show(R.string.choice_want_gift, false)
                } else {
                    // Requests a gift by sending a chat message from the session user to toId that
                    // carries only giftId. It is serialized to JSON and sent over the socket.
                    val conversation = ChatMessage(
                        type = 10,
                        attach = Attach(giftId = gift.giftId),
                        user = ChatMessage.Sender(UserSession.id),
                        userId = UserSession.id,
                        otherId = toId
                    )
                    SocketClient.sendTextMessage(conversation.otherId, JsonUtils.toJson(conversation))
                }
            }
            R.id.bt_send_gift -> {
                // The pulse is built on the first send tap and reused after that. It scales
                // leftButton to 1.1 and back over 100ms.
                if (sendAnimator == null) {
                    sendAnimator = AnimatorSet().apply {
                        val scaleX = ObjectAnimator.ofFloat((mBinding as MainTabBinding).leftButton, "scaleX", 1f, 1.1f, 1.0f)
                        val scaleY = ObjectAnimator.ofFloat((mBinding as MainTabBinding).leftButton, "scaleY", 1f, 1.1f, 1.0f)
                        playTogether(scaleX, scaleY)
                        duration = 100
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                }
                // A running pulse is cancelled so rapid taps restart it from scale 1.
                if (sendAnimator != null && sendAnimator!!.isRunning) {
                    sendAnimator?.cancel()
                }
                sendAnimator?.start()

                val gift = selectedGift
                if (gift == null) {
                    ToastUtil.show(R.string.choice_send_gift, false)
                } else if (gift is PropGift) {
                    // The 24 bytes are exactly two longs (8 + 8) for the sender and recipient plus
                    // two ints (4 + 4) for goodsId and count.
                    val buffer: ByteBuffer = SocketClient.newByteBuffer(6 * 4).apply {
                        putLong(UserSession.id)
                        putLong(toId)
                        putInt(gift.goodsId)
                        putInt(gift.count)
                    }
                    SocketClient.send(6, 310011, buffer)
                } else {
                    // Regular gifts go through sendTransfer with the count chosen in onItemClick.
                    SocketClient.sendTransfer(toId, gift.giftId, gift.count, 0)
                }
            }
            R.id.bill_count -> rechargeListener?.onRechargeClick()
        }
    }

    interface RechargeDialogListener {
        fun onRechargeClick()
    }

    companion object {
        const val NO_SELECTION = 0
    }
}
