/*
 * Uploads a real-person check once a non-blank token arrives. The fragment's photo file is sent as
 * a multipart form together with the token and the session's profile photo url. The wrapped string
 * result goes to CertificateSuccessConsumer2, which wraps a fragment ResultConsumer, and errors go
 * to ErrorLogConsumer3.
 */
package app.ui

import album.picker.ResultConsumer
import app.viewmodel.CertificateSuccessConsumer2
import app.viewmodel.ErrorLogConsumer3
import app.viewmodel.MessageVM
import com.js.ll.component.fragment.AuthRealPeopleFragment
import com.js.chat.entity.UserSession
import com.rxjava.rxlife.lifeOnMain
import http.ResponseParser
import rxhttp.wrapper.param.ObservableCall
import rxhttp.wrapper.param.RxHttp

class RealPeopleAuthAction(private val fragment: AuthRealPeopleFragment) : (String?) -> Unit {
    override fun invoke(token: String?) {
        if (!token.isNullOrBlank()) {
            val vm = fragment.viewModel.value as MessageVM
            // If there is no photo file yet, nothing is sent.
            val file = fragment.photoFile ?: return
            val callback = ResultConsumer(fragment, 4)
            // Multipart upload of the captured photo together with the profile photo url
            val params = RxHttp.postForm("/api/v1/Auth/RealPeopleAuth")
            params.setMultiForm()
            params.addFile("file", file)
            params.add("token", token)
            params.add("url", UserSession.photo)
            val parser = ResponseParser.wrap<String>(String::class.java)
            ObservableCall(params, parser).lifeOnMain(vm)
                .subscribe(CertificateSuccessConsumer2(callback), ErrorLogConsumer3)
        }
    }
}
