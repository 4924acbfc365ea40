/*
 * Minimal view model exposing one observable string, message, which starts with no value.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class MessageVM(application: Application) : BaseViewModel(application) {
    val message = MutableLiveData<String>()
}
