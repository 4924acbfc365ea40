/*
 * Writes the int 2 under the key "type" into any Bundle it receives.
 */
package app.ui

import android.os.Bundle

object BundleTypeSetter2 : (Bundle) -> Unit{
    override fun invoke(it:Bundle){
        it.putInt("type",2)
    }
}
