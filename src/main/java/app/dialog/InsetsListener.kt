/*
 * Applies the system bar insets to one of two layouts, chosen by mode. Mode 0 pads the bottom of
 * the main tab root by the bottom bar height; any other mode sets the overlay view's height to
 * that bottom inset plus 10 dp.
 */
package app.dialog

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.databinding.ViewDataBinding
import app.databinding.MainTabBinding
import app.databinding.OverlayBinding
import app.util.DpUtil

class InsetsListener(
    private val binding: ViewDataBinding,
    private val mode: Int
) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The binding must match the mode, or the cast in that branch throws.
        when (mode) {
            0 -> {
                val tabBinding = binding as MainTabBinding

                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                tabBinding.rootLayout.updatePadding(
                    bottom = bars.bottom
                )
                // The insets are returned unconsumed, so child views still receive them.
                return insets
            }

            else -> {
                val overlayBinding = binding as OverlayBinding

                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                overlayBinding.overlayView.updateLayoutParams {
                    this.height = bars.bottom + DpUtil.dpToPx(10f)
                }
                return insets
            }
        }

    }
}
