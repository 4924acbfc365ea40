/*
 * Fills a Bundle with fixed arguments: type 0, minLimit 2 and maxLimit 30.
 */
package app.ui

import android.os.Bundle

object NavArgsInitializer : Function1<Bundle, Unit> {
    override fun invoke(p1: Bundle) {
        p1.putInt("type", 0)
        p1.putInt("minLimit", 2)
        p1.putInt("maxLimit", 30)
    }
}
