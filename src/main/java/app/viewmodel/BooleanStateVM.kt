/*
 * Holds two observable boolean flags, loading and refreshing, which stay without a value until a
 * caller sets one.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class BooleanStateVM(application: Application) : BaseViewModel(application) {
    val loading = MutableLiveData<Boolean>()

    val refreshing = MutableLiveData<Boolean>()
}
