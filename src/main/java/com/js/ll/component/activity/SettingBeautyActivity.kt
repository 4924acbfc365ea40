/*
 * Hosts a SettingBeautyFragment with the default window style and adds it only on a fresh start.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.nav.MainActivity2
import app.ui.SettingBeautyFragment

class SettingBeautyActivity : MainActivity2() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation, because the fragment is restored.
        if(savedInstanceState==null){
            addFragment(SettingBeautyFragment())
        }
    }
}
