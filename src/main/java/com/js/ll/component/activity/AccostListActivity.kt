/*
 * Hosts an AccostListFragment inside the MainActivity2 shell, with the default window style.
 */
package com.js.ll.component.activity

import android.os.Bundle
import app.nav.MainActivity2
import app.ui.AccostListFragment

class AccostListActivity:MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on a fresh start, because a recreated activity already restores
        // it.
        if(savedInstanceState==null){
            addFragment(AccostListFragment())
        }
    }
}
