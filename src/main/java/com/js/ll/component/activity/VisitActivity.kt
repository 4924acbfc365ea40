package com.js.ll.component.activity

import android.os.Bundle
import app.nav.MainActivity2
import app.ui.VisitorFragment

/** Who viewed me and whom I viewed: hosts [VisitorFragment]. */
class VisitActivity : MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            addFragment(VisitorFragment())
        }
    }
}
