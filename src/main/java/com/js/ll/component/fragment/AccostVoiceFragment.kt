/*
 * Lists the voice clips held by AccostVoiceVM, plays one on tap and marks its row, deletes rows
 * through the server, and opens voice recording from the upload button. Row marks are adapter
 * payloads: 1 marks the row being played and 0 clears it. playingPosition names the marked row.
 * New clips arrive through EventBus and are handled for the whole life of the fragment, not just
 * the life of its view.
 */
package com.js.ll.component.fragment

import app.adapter.ItemChildClickListener
import app.adapter.ItemClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ui.fragment.ToolbarFragment
import app.core.EventBus
import com.js.ll.R
import com.js.chat.entity.AudioClip
import com.js.chat.entity.ContentItem2
import com.js.ll.manager.VoicePlayer
import app.databinding.RecyclerBinding2
import app.database.CallbackDispatcher
import kotlinx.coroutines.launch
import app.ui.ErrorLogConsumer
import app.ui.ItemRemover
import app.ui.VoiceListHandler
import app.ui.VoiceRecordNavigator
import app.observer.ObserverAdapter2
import app.launcher.ToastUtil
import app.viewmodel.AccostVoiceVM
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.functions.Consumer
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class AccostVoiceFragment : ToolbarFragment<ViewDataBinding>(), ItemClickListener<Any>, ItemChildClickListener {
    companion object {
        const val INITIAL_INDEX = 0
    }

    val viewModel: AccostVoiceVM by viewModels()
    /**
     * -1 means no row is marked.
     */
    var playingPosition = -1
    /**
     * Made for each view in onBindingCreated, so the player is tied to the current view's
     * lifecycle.
     */
    lateinit var voicePlayer: VoicePlayer

    @OptIn(ExperimentalStdlibApi::class)
    @SuppressLint("CheckResult")
    override fun onItemChildClick(position: Int, view: View) {
        // Does nothing when the list has not loaded or the position is out of range.
        val list = viewModel.listData.value ?: return
        val mc = list.getOrNull(position) ?: return
        val vm = viewModel
        val param = RxHttp.postJson("/api/v1/SpeechTechnique/delete")
        param.add("id", mc.id)
        val parser = ResponseParser.wrap<String>(typeOf<String>().javaType)
        ObservableCall(param, parser).lifeOnMain(vm).subscribe(Consumer<String> { result ->
            val current = vm.listData.value ?: return@Consumer
            // The item is found again by id when the response arrives; -1 means the row is already
            // gone and nothing is removed.
            val index = current.indexOfFirst { it.id == mc.id }
            if (index >= 0) ItemRemover(current as MutableList<ContentItem2>, index, this@AccostVoiceFragment).accept(result)
        }, ErrorLogConsumer)
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: Any,
        position: Int,
    ) {
        // item is the clicked ContentItem2, and its content is what the player receives.
        val list = item as ContentItem2
        val content = list.content
        val adapter = (binding as RecyclerBinding2).recyclerView.adapter
        val previous = playingPosition
        // Example: with row 2 marked and row 5 tapped, row 2 gets payload 0, row 5 gets payload 1,
        // and playingPosition becomes 5.
        if (previous >= 0 && adapter != null) {
            adapter.notifyItemChanged(previous, 0)
        }
        adapter?.notifyItemChanged(position, 1)
        voicePlayer.play(content) {
            // A clip that cannot be played leaves its row unmarked.
            adapter?.notifyItemChanged(position, 0)
            playingPosition = -1
        }
        // Stored after play so that onPause and the next tap know which row to clear.
        playingPosition = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.accost_voice)
        layoutId = R.layout.accost_voice_fragment
        addClickIds(R.id.bt_upload)
        // A clip arrives while VoiceRecordFragment is on top and this view is destroyed, so clips are
        // observed for the fragment's whole life; the upload adds the row to the last binding's list.
        EventBus.toObservable(AudioClip::class.java).lifeOnMain(this)
            .subscribe { CallbackDispatcher(2, this, binding).onChanged(it) }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen clears the mark and resets the position, so a later tap finds no
        // stale row to clear.
        if (playingPosition >= 0) (binding as RecyclerBinding2).recyclerView.adapter?.notifyItemChanged(playingPosition, 0)
        playingPosition = -1
    }

    override fun onViewClick(binding: ViewDataBinding, v: View) {
        binding as RecyclerBinding2
        when (v.id) {
            R.id.bt_upload -> {
                val atMax = viewModel.listData.value?.size == 9
                // At exactly 9 clips a toast is shown; otherwise VoiceRecordNavigator.start runs
                // in lifecycleScope, which cancels it if the fragment is destroyed.
                if (atMax) ToastUtil.show(R.string.mac_upload_x_voice, false) else lifecycleScope.launch {
                    VoiceRecordNavigator(this@AccostVoiceFragment).start()
                }
            }
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as RecyclerBinding2
        // Must run before any row tap, since onItemClick uses voicePlayer and reading a lateinit
        // before it is assigned throws.
        voicePlayer = VoicePlayer(viewLifecycleOwner)
        viewModel.listData.observe(viewLifecycleOwner, ObserverAdapter2(7, VoiceListHandler(this, binding)))
    }
}
