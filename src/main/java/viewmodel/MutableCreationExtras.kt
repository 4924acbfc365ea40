/*
 * A CreationExtras that is filled at construction by putAll from initialExtras.a, which defaults
 * to Empty.
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        a.putAll(initialExtras.a)
    }
}
