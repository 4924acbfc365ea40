/*
 * Concrete BaseViewModel with no members, for screens needing only the base behavior.
 */
package app.viewmodel

import android.app.Application
import base.BaseViewModel

class SimpleViewModel(application: Application) : BaseViewModel(application)
