package app.ui

import album.picker.ResultConsumer
import app.viewmodel.CertificateSuccessConsumer2
import app.viewmodel.ErrorLogConsumer3
import app.viewmodel.MessageVM
import com.js.ll.component.fragment.AuthRealPeopleFragment
import com.js.chat.entity.UserSession

class RealPeopleAuthAction(private val fragment: AuthRealPeopleFragment) : (String?) -> Unit {
    override fun invoke(token: String?) {
        // Nothing is uploaded without a non-blank token.
        if (!token.isNullOrBlank()) {
            val vm = fragment.viewModel.value as MessageVM
            // photoFile is read when the action runs, not when it is created.
            val file = fragment.photoFile
            val callback = ResultConsumer(fragment, 4)
            // Multipart upload of the captured photo together with the profile photo url
            val params = tc.l_2.a_2.d("/api/v1/Auth/RealPeopleAuth")
            params.i()
            tc.n.g(params, "file", file)
            params.e(token, "token")
            // The url comes from UserSession, not from the fragment.
            params.e(UserSession.photo, "url")
            val parser = tc.c.b_2.a(ta.m_2.d(oa.u_2.c(String::class.java)))
            androidx.activity.l_2.M(tc.i_2(params, parser), vm)
                .c(CertificateSuccessConsumer2(callback), ErrorLogConsumer3)
        }
    }
}
