/*
 * Runs a user search screen: a typed or history-chip keyword goes into UserSearchVM.searchKey
 * followed by refresh(), and listLiveData drives the result list, history chips and input focus.
 * History is a comma-joined string in SpUtils keyed by the session user's id. Accosting a row is
 * recorded in accostPositions so a later accost ChatMessage from EventBus can redraw that row.
 */
package app.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import adapter.SearchResultAdapter
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.compat2.MultiListener
import app.core.AccostManager
import app.core.EventBus
import app.core.EventObserver
import app.databinding.ContentBaseBinding
import android.view.inputmethod.EditorInfo
import app.fragment.applyStatusBarMargin
import app.fragment.openUserCenterWithType
import app.fragment.startConversation
import app.launcher.KeyboardUtils
import app.launcher.SpUtils
import app.launcher.ToastUtil
import app.viewmodel.UserSearchVM
import com.js.ll.R
import com.js.chat.entity.ChatMessage
import com.js.chat.entity.UserProfile2
import com.js.chat.entity.UserSession
import ui.fragment.BaseBindingFragment
import app.util.DpUtil
import com.rxjava.rxlife.lifeOnMain

class SearchFragment : BaseBindingFragment<ContentBaseBinding>(),ItemClickListener<Any>,ItemChildClickListener{

    companion object {
        @JvmField
        val defaultId = 0

        @JvmStatic
        fun getSearchHistory():ArrayList<String> {
            val historyList= arrayListOf<String>()
            val string = SpUtils.getString("search_history_${UserSession.getId()}","")
            if (!TextUtils.isEmpty(string)) {
                historyList.addAll(listOf(*string.split(",".toRegex()).toTypedArray()))
            }
            return historyList
        }
    }

    override fun onItemChildClick(position: Int, view: View) {
        // A position outside the loaded list, or no list yet, ends the click without effect.
        val firstOrNull = viewModel.listLiveData.value?.getOrNull(position)?:return
        when(view.id) {
            R.id.iv_accost -> {
                // isAccost is set to 1 below after a successful accost, so a second tap opens the
                // conversation instead of accosting again.
                if (firstOrNull.isAccost==1){
                    startConversation(firstOrNull.useridx, this,firstOrNull.myname)
                    return
                }
                val girl = if (UserSession.isGirl()) 1 else 0
                // accost gets 1 for a girl session and 0 otherwise, with the fixed 6; a false
                // result leaves the row, its flag and the map untouched.
                if(!AccostManager.accost(firstOrNull.useridx,null,girl,6)) {
                    return
                }
                if (UserSession.isBoy()){
                    // Only boy sessions keep the position, so only their rows get the second
                    // redraw when the accost ChatMessage arrives.
                    accostPositions[firstOrNull.useridx]=position
                }
                firstOrNull.isAccost=1
                // Redraws just this row, handing 1 to the adapter as the change payload.
                binding.listView.adapter?.notifyItemChanged(position,1)
            }
        }
    }

    override fun onItemClick(group: ViewGroup, view: View, item: Any, position: Int) {
        openUserCenterWithType(this, (item as UserProfile2).useridx, 0)
    }

    val viewModel: UserSearchVM by viewModels()

    // list positions of accosted users, keyed by user id
    @JvmField
    val accostPositions = HashMap<Long,Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.search_fragment
        addClickIds(R.id.tv_search, R.id.iv_clear_input, R.id.tv_clear)
    }

    override fun onViewClick(binding: ContentBaseBinding, v: View) {
        binding.apply {
            when (v.id) {
                R.id.tv_search -> onSearchClicked(this)
                R.id.iv_clear_input -> {
                    etInput.setText("")
                }
                R.id.tv_clear -> {
                    // getSearchHistory reads the empty string as no history, so the chips stay
                    // gone on the next showSearchHistory.
                    SpUtils.putString("search_history_${UserSession.getId()}","")
                    tagLayout.removeAllViews()
                    contentLayout.visibility = View.GONE
                }
                else -> {
                    (v.tag as? String)?.let {
                        etInput.apply {
                            setText(it)
                            setSelection(it.length)
                        }
                        viewModel.searchKey = it
                        viewModel.refresh()
                    }
                }
            }
        }
    }

    override fun onBindingCreated(binding: ContentBaseBinding, savedInstanceState: Bundle?) {
        val searchBinding = binding
        searchBinding.apply {
            etInput.apply {
                applyStatusBarMargin()
                requestFocus()
                KeyboardUtils.showSoftInput(this, 50)
                showSearchHistory()
                addTextChangedListener(PhoneTextWatcher(this@SearchFragment, searchBinding))
                // The keyboard's search key searches as the search button does.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
                    onSearchClicked(searchBinding)
                    true
                }

            }
            listView.setOnLoadMoreListener(MultiListener(this@SearchFragment,20))
            viewModel.listLiveData.observe(viewLifecycleOwner){
                // The first non-null emission builds the adapter on the view model's list; later
                // emissions only stop the loading state and redraw.
                listView.adapter?.also { adapter ->
                    listView.setLoading(false)
                    adapter.notifyDataSetChanged()
                }?: kotlin.run {
                    it?.let { list ->
                        val adapter = SearchResultAdapter(list)
                        adapter.itemClickListener=this@SearchFragment
                        adapter.eventHandler=this@SearchFragment
                        listView.setAdapter(adapter)
                    }
                    showSearchHistory()
                    if (it.isNullOrEmpty()) {
                        etInput.requestFocus()
                    }
                }
                // Keeps the keyword in the history when it found someone, and shows the empty view
                // or the history as the result calls for.
                SearchHistoryObserver(this@SearchFragment, searchBinding).invoke(it)
            }

            // Bound to the view lifecycle, so the subscription ends with the view and the handler
            // runs on the main thread beside the adapter.
            EventBus.toObservable(ChatMessage::class.java).lifeOnMain(viewLifecycleOwner)
                .subscribe(EventObserver<ChatMessage> {
                    if (it.isAccostMsg) {
                        // remove reads and forgets the position together, so each user's accost
                        // message redraws a row at most once, and messages for users not in the
                        // map are skipped.
                        val position = accostPositions.remove(it.otherId) ?: return@EventObserver
                        listView.adapter?.notifyItemChanged(position, 1)
                    }
                })
        }
    }

    fun onSearchClicked(binding: ContentBaseBinding) {
        binding.apply {
            val text = etInput.text
            // Null or whitespace-only input only shows a toast; other input is trimmed, e.g. "
            // tom " searches for "tom".
            if (text == null || text.isBlank()) {
                ToastUtil.show(R.string.input_username_or_id, false)
                return
            }
            viewModel.searchKey = text.toString().trim()
            viewModel.refresh()
        }
    }

    fun showSearchHistory() {
        val list = getSearchHistory()
        var digit = 10
        var height = 26
        binding.apply {
            // Old chips are cleared first, so each call from onBindingCreated or the observer
            // rebuilds the set instead of appending.
            tagLayout.removeAllViews()
            val size = list.size
            if (size == 0) {
                contentLayout.visibility = View.GONE
                return
            }
            // Both values are dp turned into px once; digit is each chip's side padding and side
            // margin and half of it the top and bottom margin, e.g. 20 px gives 10 px.
            digit = DpUtil.dp2px(digit)
            height = DpUtil.dp2px(height)
            for (i in 0 until size) {
                val textView = TextView(context)
                textView.gravity = Gravity.CENTER
                textView.setPadding(digit, 0, digit, 0)
                textView.isSingleLine = true
                textView.setBackgroundResource(R.drawable.search_history_item_bg)
                textView.textSize = 12f
                textView.text = list[i]
                textView.setTextColor(Color.parseColor("#585A6B"))
                textView.tag = list[i]
                textView.setOnClickListener(this@SearchFragment)
                val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                layoutParams.setMargins(digit, digit / 2, digit, digit / 2)
                tagLayout.addView(textView, layoutParams)
            }
        }
    }
}
