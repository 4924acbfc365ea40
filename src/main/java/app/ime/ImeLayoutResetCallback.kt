/*
 * Each invocation resets the layout's controller to 0, whatever argument is passed.
 */
package app.ime

import com.js.ll.ime.ImeLayout
import k0.b1_2

class ImeLayoutResetCallback(val layout: ImeLayout) : Function1<b1_2, Unit> {
    override fun invoke(p: b1_2) {
        layout.controller.update(0)
    }
}
