/*
 * Observes LiveData for a login fragment. Kind 0 only hides the loading indicator. Any other kind
 * takes a WeChat SendAuth.Resp and either reports the failure or sends the auth code to the
 * server's WeChatLogin endpoint to get a LoginAccount.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.js.ll.R;
import com.js.chat.entity.LoginAccount;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.launcher.ToastUtil;

import com.rxjava.rxlife.KotlinExtensions;
import rxhttp.wrapper.param.RxHttpJsonParam;
import rxhttp.wrapper.param.ObservableCall;
import rxhttp.wrapper.parse.Parser;
import http.ResponseParser;
import http.ApiClient;


public final class WeChatLoginObserver implements Observer {
    public final int kind;
    public final LoginFragment fragment;

    public WeChatLoginObserver(LoginFragment loginFragment, int kind) {
        this.kind = kind;
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFragment loginFragment = this.fragment;
        switch (this.kind) {
            case 0:
                loginFragment.dismissLoading();
                return;
            default:
                SendAuth.Resp resp = (SendAuth.Resp) obj;
                int errCode = resp.errCode;
                // Codes -4 and -3 show the code and message, -2 (the WeChat SDK's user-cancel
                // code) shows the canceled text, 0 goes on to log in, and any other code shows the
                // code and message; every failure path hides the loading indicator.
                if (errCode != -4 && errCode != -3) {
                    if (errCode != -2) {
                        if (errCode != 0) {
                            ToastUtil.showText(resp.errCode + ":" + resp.errStr, true);
                            loginFragment.dismissLoading();
                            return;
                        }
                        String code = resp.code;
                        ToastUtil.showRes(R.string.auth_success, false);
                        // Loading stays visible here, and this branch does not hide it once the
                        // request is sent.
                        loginFragment.showLoading();
                        RxHttpJsonParam request = ApiClient.service.request("/api/v1/Login/WeChatLogin");
                        request.add("code", code);
                        request.add("platCode", "0");
                        Parser<LoginAccount> parameterized = ResponseParser.of(LoginAccount.class);
                        // lifeOnMain ties the request to the fragment's lifecycle and delivers
                        // results on the main thread; success goes to NewUserLoginConsumer and
                        // errors go to ErrorToastConsumer2.
                        KotlinExtensions.lifeOnMain(new ObservableCall<>(request, parameterized), loginFragment).subscribe(new NewUserLoginConsumer(loginFragment), new ErrorToastConsumer2<>(loginFragment));
                        return;
                    }
                    ToastUtil.showRes(R.string.auth_canceled, true);
                } else {
                    ToastUtil.showText(resp.errCode + ":" + resp.errStr, true);
                }
                loginFragment.dismissLoading();
                return;
        }
    }
}
