/*
 * Shows the user's frequent phrases from the activity-scoped TechniqueVM, plays a phrase as voice,
 * deletes a phrase through an HTTP request, and sends a tapped phrase as a text or voice message
 * to targetId before finishing the host activity. onCreate loads the phrase texts and subscribes
 * to recorded AudioClip events. onBindingCreated then creates the voice player and attaches the
 * LiveData observers to the current view. selectedPosition is shared by the play handler and
 * onPause: it records which row was last switched to the playing state, so that row can be reset
 * later.
 */
package com.js.ll.component.fragment

import app.database.CallbackDispatcher
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import ui.fragment.ToolbarFragment
import com.js.ll.R
import com.js.chat.entity.AudioClip
import com.js.chat.entity.MediaMessage
import com.js.ll.manager.VoicePlayer
import app.core.EventBus
import app.core.EventObserver
import app.core.MessageFactory
import app.databinding.DualListBaseBinding
import app.ui.ErrorItemHandler
import app.ui.ErrorReporter
import app.ui.FrequentPhrasesListAction
import app.ui.FrequentPhrasesListUpdater
import app.ui.PhraseDeleteConsumer
import http.ApiClient
import http.ResponseParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import app.media.FragmentClickListener
import app.observer.ObserverAdapter
import app.observer.ObserverAdapter2
import app.util.DpUtil
import app.util.ScreenUtils
import app.viewmodel.TechniqueVM
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.ObservableCall
import app.fragment.getUserId

class FrequentPhrasesFragment : ToolbarFragment<ViewDataBinding>(), ItemClickListener<Any>,
    ItemChildClickListener {

    companion object {
        const val NO_ID = -1
    }

    /**
     * Scoped to the host activity by activityViewModels, so the list and texts outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    val viewModel: TechniqueVM by activityViewModels()
    /**
     * Read lazily from the activity intent, with 0L as the fallback; a value of 0 makes both send
     * paths return without sending anything.
     */
    private val targetId: Long by lazy { getUserId(requireActivity().intent, 0L) }
    /**
     * Created for each view in onBindingCreated because viewLifecycleOwner exists only while the
     * view does, so playVoice calls must come after the view is created.
     */
    private lateinit var voicePlayer: VoicePlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.frequent_phrases)
        layoutId = R.layout.frequent_phrases_fragment
        // Called in onCreate, so it runs once per fragment instance rather than on each view
        // recreation; the refresh view triggers it again on demand.
        viewModel.loadConfigTexts()
        addClickIds(R.id.tv_refresh)
        // A recorded clip arrives while the recorder has this view down, so the subscription
        // lives with the fragment; the added phrase goes into the list shown on return.
        EventBus.toObservable(AudioClip::class.java).lifeOnMain(this)
            .subscribe(EventObserver(CallbackDispatcher(6, this, null)))
    }

    /**
     * 设置我的常用语的文字
     */
    fun DualListBaseBinding.setCountText(number: Int) {
        titleText.text = getString(R.string.my_frequent_phrases_x, number)
    }

    override fun onViewClick(binding: ViewDataBinding, view: View) {
        val vb = binding as DualListBaseBinding
        if (view.id == R.id.tv_refresh) {
            viewModel.loadConfigTexts()
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val vb = binding as DualListBaseBinding
        voicePlayer = VoicePlayer(viewLifecycleOwner)
        // Caps the list height at the screen size minus 360dp; for example, a size of 2400 px at
        // 3x density gives 2400 - 1080 = 1320 px.
        vb.primaryList.updateLayoutParams<ConstraintLayout.LayoutParams> {
            matchConstraintMaxHeight = ScreenUtils.getScreenSize() - DpUtil.dpToPx(360f)
        }
        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed and
        // reattach to the new binding when it is recreated.
        viewModel.listData.observe(viewLifecycleOwner, ObserverAdapter(25, FrequentPhrasesListAction(this, vb)))
        viewModel.textsLiveData.observe(viewLifecycleOwner, ObserverAdapter2(25, FrequentPhrasesListUpdater(this, vb)))
    }

    /**
     * Adapter position of the row last put into the playing state; -1 means no row.
     */
    var selectedPosition = -1

    @OptIn(ExperimentalStdlibApi::class)
    override fun onItemChildClick(position: Int, itemView: View) {
        val viewModel = viewModel
        // Returns without action if the list has not loaded yet or the position no longer exists,
        // for example after a row was removed.
        val list = viewModel.listData.value ?: return
        val data = list.getOrNull(position) ?: return
        when (itemView.id) {
            R.id.iv_close -> {
                val request = ApiClient.formRequest("/api/v1/SpeechTechnique/delete")
                request.add("id", data.id)
                // The delete response is parsed as a plain String. The call is tied to the view
                // model's lifetime rather than the view's, and the consumer receives the list and
                // position so it can update them.
                val parser = ResponseParser.of<String>(typeOf<String>().javaType)
                ObservableCall(request, parser).lifeOnMain(viewModel)
                    .subscribe(PhraseDeleteConsumer(list, position, this), ErrorReporter)
            }
            R.id.tv_sec -> {
                val content = data.content
                val adapter = (binding as DualListBaseBinding).primaryList.adapter
                // The previous row is sent update payload 0 before the new row gets payload 1. If
                // the same row is tapped twice, it receives 0 and then 1.
                val previous = selectedPosition
                if (previous >= 0 && adapter != null) {
                    adapter.notifyItemChanged(previous, 0)
                }
                adapter?.notifyItemChanged(position, 1)
                voicePlayer.play(content, ErrorItemHandler(adapter, position, this))
                // Stored after play starts, so the next tap or onPause resets this row.
                selectedPosition = position
            }
        }
    }

    override fun onItemClick(parent: ViewGroup, itemView: View, data: Any, position: Int) {
        val item = data as MediaMessage
        // Position 0 opens a menu dialog built from frequent_phrases_menu; every other position
        // sends the phrase.
        when (position) {
            0 -> {
                val menu = resources.getStringArray(R.array.frequent_phrases_menu)
                AlertDialog.Builder(requireContext())
                    .setItems(menu, FragmentClickListener(this, 1))
                    .show()
            }
            else -> {
                // fileType 0 sends the content as text and 2 sends it as a voice message with its
                // duration; any other value does nothing.
                if (item.fileType == 0) {
                    sendTextMessage(item.content)
                } else if (item.fileType == 2) {
                    if (targetId == 0L) return
                    MessageFactory.send(
                        MessageFactory.createVoiceMessage(
                            targetId, item.duration,
                            item.content
                        )
                    )
                    activity?.finish()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Resets the playing row and clears the selection, so the view shows no selected row when
        // it returns.
        if (selectedPosition >= 0) {
            (binding as DualListBaseBinding)
                .primaryList.adapter?.notifyItemChanged(selectedPosition, 0)
        }
        selectedPosition = -1
    }

    /**
     * Does nothing when targetId is 0; otherwise it sends the text and finishes the host activity.
     */
    fun sendTextMessage(content: String) {
        if (targetId == 0L) return
        MessageFactory.send(MessageFactory.createTextMessage(targetId, content))
        activity?.finish()
    }
}
