/*
 * Submits a real-name ID card check once a non-blank token arrives. Name and card number are read
 * from the form and posted with the token as JSON. The parsed string result goes to
 * CertificateSuccessConsumer, which wraps a fragment ResultConsumer, and errors go to
 * ErrorLogConsumer22.
 */
package app.ui

import app.viewmodel.CertificateSuccessConsumer
import app.viewmodel.ErrorLogConsumer22
import app.viewmodel.MessageVM
import album.picker.ResultConsumer
import com.js.ll.component.fragment.AuthRealNameFragment
import app.databinding.InputFormBinding
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class IdCardAuthAction(
    private val binding: InputFormBinding,
    private val fragment: AuthRealNameFragment
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        if (!token.isNullOrBlank()) {
            val name = binding.editSecond.text.toString()
            val cardNo = binding.editFirst.text.toString()
            // If either field is blank the call ends silently, with no request sent.
            if (name.isBlank() || cardNo.isBlank()) return

            val vm = fragment.viewModel.value as MessageVM
            val callback = ResultConsumer(fragment, 3)

            val params = RxHttp.postJson("/api/v1/Auth/IDCardAuth")
            params.add("token", token)
            params.add("name", name)
            params.add("cardNo", cardNo)
            val parser = ResponseParser.of<String>(String::class.java)
            // The request is bound to the view model's lifetime, and its callbacks arrive on the
            // main thread.
            ObservableCall(params, parser).lifeOnMain(vm)
                .subscribe(CertificateSuccessConsumer(callback), ErrorLogConsumer22)
        }
    }
}
