package app.ui

import com.js.chat.entity.UserSession
import com.js.ll.component.fragment.AuthPhoneFragment

class PhoneUpdateConsumer<T>(
    private val phoneText: String,
    private val fragment: AuthPhoneFragment
) :
    m9.b_2<T> {
    override fun accept(it: T & Any) {
        // toLong throws NumberFormatException if phoneText is not a valid number.
        UserSession.updatePhone(phoneText.toLong())
        androidx.activity.l_2.y(fragment).j()
    }
}
