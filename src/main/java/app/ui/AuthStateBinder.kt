/*
 * Shows one of two views for each of four verification flags in an AuthStatus (real people, real
 * name, phone, Wx): a set flag hides its button and shows its image, a clear flag does the
 * reverse.
 */
package app.ui

import android.graphics.Color
import android.view.View
import app.databinding.FourButtonBaseBinding
import com.js.ll.R
import com.js.chat.entity.AuthStatus

class AuthStateBinder(@JvmField val binding: FourButtonBaseBinding):(AuthStatus)->Unit {

    override fun invoke(authStatus:AuthStatus) {
        binding.button3.visibility=if (authStatus.isAuthRealPeople) View.GONE else View.VISIBLE
        binding.imageView3.visibility=if (authStatus.isAuthRealPeople) View.VISIBLE else View.GONE
        binding.button2.visibility=if (authStatus.isAuthRealName) View.GONE else View.VISIBLE
        binding.imageView2.visibility=if (authStatus.isAuthRealName) View.VISIBLE else View.GONE
        binding.button1.visibility=if (authStatus.isAuthPhone) View.GONE else View.VISIBLE
        binding.imageView1.visibility=if (authStatus.isAuthPhone) View.VISIBLE else View.GONE
        binding.button4.apply {
            visibility=if (authStatus.isAuthWx) View.GONE
            else View.VISIBLE
            // While wxChecking() holds, button 4 is disabled and restyled with the checking text,
            // but the isAuthWx visibility above still decides whether it shows at all.
            if (authStatus.wxChecking()) {
                isEnabled = false
                setText(R.string.checking)
                setTextColor(Color.parseColor("#855BE9"))
                setBackgroundResource(R.drawable.default_bt_bg1)
            }
        }
        binding.imageView4.visibility = if (authStatus.isAuthWx) View.VISIBLE else View.GONE
    }
}
