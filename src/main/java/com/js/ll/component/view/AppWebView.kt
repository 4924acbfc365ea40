package com.js.ll.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's web view (web_view_fragment, web_view_df): JavaScript is on, since the pages call the
 * app through the `android` bridge, and so is DOM storage, which they keep their state in.
 */
@SuppressLint("SetJavaScriptEnabled")
class AppWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
