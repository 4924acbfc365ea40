/*
 * Plain mutable holder for a text and its label, both starting empty, with no loading or LiveData.
 */
package app.viewmodel

import android.app.Application
import base.BaseViewModel

class TextInputViewModel(app: Application) : BaseViewModel(app) {
    var text = ""
    var label = ""
}
