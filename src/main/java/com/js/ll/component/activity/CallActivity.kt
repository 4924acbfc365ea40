/*
 * Hosts a CallFragment with the default window style, since no WindowStyleUtils call is made.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.nav.MainActivity2
import app.ui.CallFragment

class CallActivity : MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added only when there is no saved state, which avoids duplicates after recreation.
        if(savedInstanceState==null){
            addFragment(CallFragment())
        }
    }

}
