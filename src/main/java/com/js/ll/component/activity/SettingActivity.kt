/*
 * Shows the settings navigation graph full-screen and, on a fresh start, can jump straight to one
 * settings page. The page is chosen by an integer "type" extra.
 */
package com.js.ll.component.activity

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.fragment.getIntExtraOrDefault
import app.launcher.WindowStyleUtils
import app.nav.MainActivity2
import com.js.ll.R

class SettingActivity : MainActivity2() {

    /**
     * Lazy, so the intent is read on first use inside onCreate, after the activity is attached,
     * and the result is reused.
     */
    private val typeValue = lazy {
        getIntExtraOrDefault(0, "type", intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowStyleUtils.applyFullScreenStyle(window)
        showNavGraph(R.navigation.nav_setting)

        // Fresh starts only, because NavController restores its back stack on recreation and
        // navigating again would push a duplicate page.
        if (savedInstanceState == null) {
            // If no primary navigation fragment is set, nothing happens and the graph's start page
            // stays.
            supportFragmentManager.primaryNavigationFragment?.run {
                val navController = findNavController()

                // Type 1 goes to chat, 2 to privacy, 3 to common and 4 to accost settings. For
                // example, type=2 opens privacy settings, while 0, the value passed as the
                // default, or any other number stays on the start page.
                when (typeValue.value) {
                    1 -> navController.navigate(R.id.to_setting_chat_fragment)
                    2 -> navController.navigate(R.id.to_setting_privacy_fragment)
                    3 -> navController.navigate(R.id.to_setting_common_fragment)
                    4 -> navController.navigate(R.id.to_setting_accost_fragment)
                }
            }
        }
    }
}
