package com.js.ll.component.activity

import android.os.Bundle
import app.nav.MainActivity2
import app.ui.WebViewFragment

/** A web page in full screen: hosts [WebViewFragment] with the extra `url` as its argument. */
class WebActivity : MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added once, so recreation doesn't stack a second page.
        if (savedInstanceState == null) {
            addFragment(WebViewFragment().apply { arguments = intent.extras })
        }
    }
}
