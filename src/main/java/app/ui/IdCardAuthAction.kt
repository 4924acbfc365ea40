package app.ui

import app.viewmodel.CertificateSuccessConsumer
import app.viewmodel.ErrorLogConsumer22
import app.viewmodel.MessageVM
import album.picker.ResultConsumer
import com.js.ll.component.fragment.AuthRealNameFragment
import app.databinding.InputFormBinding

class IdCardAuthAction(
    private val binding: InputFormBinding,
    private val fragment: AuthRealNameFragment
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        // A null or blank token means no request is made at all.
        if (!token.isNullOrBlank()) {
            val name = binding.editSecond.text.toString()
            val cardNo = binding.editFirst.text.toString()
            // Name and card number must both be filled; otherwise nothing is sent and no message
            // is shown.
            if (name.isBlank() || cardNo.isBlank()) return

            // The view model must be a MessageVM; any other type throws ClassCastException.
            val vm = fragment.viewModel.value as MessageVM
            val callback = ResultConsumer(fragment, 3)

            val params = tc.l_2.a_2.c("/api/v1/Auth/IDCardAuth")
            tc.o_2.e(params, "token", token)
            tc.o_2.e(params, "name", name)
            tc.o_2.e(params, "cardNo", cardNo)
            val parser = androidx.appcompat.widget.s1.f(String::class.java)
            // Success goes to CertificateSuccessConsumer with code 3; errors go to
            // ErrorLogConsumer22.
            androidx.activity.l_2.M(tc.i_2(params, parser), vm)
                .c(CertificateSuccessConsumer(callback), ErrorLogConsumer22)
        }
    }
}
