package app.ui

import com.js.chat.entity.UserSession
import com.js.ll.component.fragment.AuthPhoneFragment

class PhoneUpdateConsumer<T>(
    private val phoneText: String,
    private val fragment: AuthPhoneFragment
) :
    io.reactivex.rxjava3.functions.Consumer<T & Any> {
    override fun accept(it: T & Any) {
        // toLong throws NumberFormatException if phoneText is not a valid number.
        UserSession.updatePhone(phoneText.toLong())
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
}
