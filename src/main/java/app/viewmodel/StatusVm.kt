/*
 * Holds unread and read counts as LiveData that other code sets and observes.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class StatusVm(app: Application) : BaseViewModel(app) {
    val unreadCount = MutableLiveData<Int>()
    val readCount = MutableLiveData<Int>()
}
