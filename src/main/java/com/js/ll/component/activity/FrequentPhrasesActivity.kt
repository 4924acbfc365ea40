/*
 * Shows the frequent-phrases navigation graph full-screen, and that graph's destinations handle
 * the screen.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import com.js.ll.R

class FrequentPhrasesActivity : MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        // Runs on every create, since this activity has no saved-state guard.
        showNavGraph(R.navigation.nav_frequent_phrases)
    }
}
