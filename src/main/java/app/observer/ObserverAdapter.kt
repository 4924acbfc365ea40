package app.observer

import app.ui.LiveDataCallbackObserver
import app.ui.LiveDataObserver

// The LiveData observers that hand each value to a function, under the names their callers use.
typealias ObserverAdapter = LiveDataObserver
typealias ObserverAdapter2 = LiveDataCallbackObserver
