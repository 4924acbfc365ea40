/*
 * Adds a frequent phrase. The menu action reads the text field, rejects blank input with a toast
 * and posts the text as a multipart form to the SpeechTechnique add endpoint. The response is
 * parsed as a MediaMessage and, on success, passed through TypedResultForwarder to a callback that
 * hands it to CallbackDispatcher. Errors go to ErrorLogHandler, and the subscription is tied to
 * the activity-scoped TechniqueVM.
 */
package com.js.ll.component.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import album.picker.CallbackDispatcher
import ui.fragment.ToolbarFragment
import com.js.ll.R
import com.js.chat.entity.MediaMessage
import app.databinding.TextInputBaseBinding
import app.util.setMenuItemColor
import http.ApiClient
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.ui.CharCountWatcher
import app.launcher.KeyboardUtils
import app.launcher.toast
import app.viewmodel.ErrorLogHandler
import app.viewmodel.TechniqueVM
import app.viewmodel.TypedResultForwarder
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall

class FrequentPhrasesAddFragment :
    ToolbarFragment<ViewDataBinding>() {
    val viewModel by activityViewModels<TechniqueVM>()

    @OptIn(ExperimentalStdlibApi::class)
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The text is sent as typed; unlike the profile editors it is not trimmed, though blank
        // text is still rejected.
        val title = (binding as TextInputBaseBinding).editText.text.toString()
        if (title.isBlank()) {
            toast(R.string.frequent_phrases_hint, false)
            return false
        }
        // The returned MediaMessage goes into the phrase list the list screen shows on return.
        // Navigating up happens only when the request succeeds.
        val callback: (MediaMessage) -> Unit = {
            CallbackDispatcher(this, 8).accept(it)
        }
        val request = ApiClient.post("/api/v1/SpeechTechnique/Add")
        request.add("type", 0)
        request.add("fileType", 0)
        request.add("content", title)
        request.setMultiForm()
        // typeOf is experimental here, which is why the method opts in; it gives the parser the
        // full MediaMessage type.
        val parser = ResponseParser.wrap<MediaMessage>(typeOf<MediaMessage>().javaType)
        // lifeOnMain binds the call to viewModel and delivers results on the main thread.
        ObservableCall(request, parser).lifeOnMain(viewModel).subscribe(TypedResultForwarder(callback), ErrorLogHandler)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.frequent_phrases_add)
        layoutId = R.layout.frequent_phrases_add_fragment
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.complete, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        val item = menu.findItem(R.id.complete)
        setMenuItemColor(Color.parseColor("#855BE9"), item)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        (binding as TextInputBaseBinding).apply {
            editText.addTextChangedListener(CharCountWatcher(this))
            editText.requestFocus()
            KeyboardUtils.showSoftInput(editText, 100)
        }
    }
}
