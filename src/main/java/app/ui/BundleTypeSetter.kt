/*
 * Puts the int 1 under "type" in each Bundle it is given, through one shared instance.
 */
package app.ui

import android.os.Bundle

class BundleTypeSetter:(Bundle)->Unit {

    override fun invoke(bundle:Bundle) {
        bundle.putInt("type", 1)
    }

    companion object {
        @JvmField
        val instance=BundleTypeSetter()
    }
}
