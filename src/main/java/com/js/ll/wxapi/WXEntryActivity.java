/*
 * Receives WeChat SDK callbacks for login, share and mini-program launches. onCreate and
 * onNewIntent pass the incoming intent to the SDK, which calls back onResp. onResp posts an event
 * on EventBus (the raw response, a ShareResult or a PayResult), closes the activity for handled
 * types and then detaches the API.
 */
package com.js.ll.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.js.ll.R;
import com.js.chat.entity.PayResult;
import com.js.chat.entity.ShareResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.EventBus;

import app.launcher.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        this.api.registerApp("YOUR_WECHAT_APP_ID");
        // handleIntent reads the SDK payload from the intent and calls onReq or onResp on this
        // activity.
        this.api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent, since the existing activity receives it
        // instead of a new one.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        // Incoming requests are read but not acted on.
        req.getType();
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Types 1, 2 and 19 are the SDK's auth, send-message and mini-program launch responses;
        // any other type skips finish and only detaches.
        switch (resp.getType()) {
            case 1:
                EventBus.post(resp);
                finish();
                break;
            case 2:
                ShareResult shareResult = new ShareResult();
                shareResult.setType("wx");
                // Error codes map as follows: -4 and -3 give fail, -2 gives cancel and 0 gives
                // success; any other code leaves result null, so isSuccess returns false.
                int errCode = resp.errCode;
                if (errCode != -4) {
                    if (errCode != -3) {
                        if (errCode != -2) {
                            if (errCode == 0) {
                                shareResult.setResult("success");
                            }
                        } else {
                            shareResult.setResult("cancel");
                        }
                    } else {
                        shareResult.setResult("fail");
                    }
                } else {
                    shareResult.setResult("fail");
                }
                EventBus.post(shareResult);
                finish();
                break;
            case 19:
                // Mini program payment reports success through extMsg "0000"
                int messageId = R.string.pay_fail;
                if ("0000".equals(((WXLaunchMiniProgram.Resp) resp).extMsg)) {
                    PayResult payResult = new PayResult();
                    payResult.setSuccess(true);
                    EventBus.post(payResult);
                    messageId = R.string.pay_success;
                }
                ToastUtil.show(messageId, false);
                finish();
                break;
        }
        // Runs after every branch, releasing the API's link to this activity.
        this.api.detach();
    }

}
