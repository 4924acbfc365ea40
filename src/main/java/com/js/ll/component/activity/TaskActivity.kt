package com.js.ll.component.activity

import android.os.Bundle
import app.nav.MainActivity2
import app.ui.TaskFragment

/** The task centre and daily sign-in: hosts [TaskFragment]. */
class TaskActivity : MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            addFragment(TaskFragment())
        }
    }
}
