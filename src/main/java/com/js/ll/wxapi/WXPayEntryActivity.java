/*
 * Receives WeChat pay results. Intents go to the SDK, which calls onResp; a pay response becomes a
 * PayResult posted on EventBus, and then the activity detaches the API and closes.
 */
package com.js.ll.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.js.ll.R;
import com.js.chat.entity.PayResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.core.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent to the newest intent before handing it to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // Type 5 is the SDK's pay response; other types are ignored and leave the activity open.
        if (baseResp.getType() == 5) {
            PayResult payResult = new PayResult();
            // Zero means no message, and only success leaves it at zero, so a successful PayResult
            // carries no text.
            int messageId = 0;
            int errCode = baseResp.errCode;
            // -4 sets pay_deny, -2 sets pay_cancel, 0 marks success, and any other code sets
            // pay_unknown.
            if (errCode != -4) {
                if (errCode != -2) {
                    if (errCode != 0) {
                        messageId = R.string.pay_unknown;
                    } else {
                        payResult.setSuccess(true);
                    }
                } else {
                    messageId = R.string.pay_cancel;
                }
            } else {
                messageId = R.string.pay_deny;
            }
            if (messageId != 0) {
                payResult.setMsg(getString(messageId));
            }
            EventBus.post(payResult);
            api.detach();
            finish();
        }
    }
}
