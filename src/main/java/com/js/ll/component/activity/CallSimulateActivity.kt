/*
 * Shows a CallSimulateDialog, added the same way as a fragment, with the default window style.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.dialog.CallSimulateDialog
import app.nav.MainActivity2

//场景模拟对话框
class CallSimulateActivity : MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added on a fresh start only; after recreation it comes back from saved state.
        if(savedInstanceState==null){
            addFragment(CallSimulateDialog())
        }
    }
}
