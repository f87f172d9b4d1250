/*
 * Receives results from the WeChat SDK. onCreate builds the API client for the configured app id,
 * registers it, and passes the launching intent to handleIntent, which calls back onReq or onResp.
 * onResp shows a toast for the outcome and then closes the activity.
 */
package com.tordera.brandapp.controllers.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tordera.brandapp.R;
import com.tordera.brandapp.data.api.DataConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appId = DataConstants.getWeChatAppId();
        // The last argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, appId, false);
        api.registerApp(appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int resultId;
        // Success, user cancel and auth denied each get their own message. Every other error code
        // falls back to send_return.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                resultId = R.string.send_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                resultId = R.string.send_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                resultId = R.string.send_denied;
                break;
            default:
                resultId = R.string.send_return;
                break;
        }
        Toast.makeText(this, getString(resultId), Toast.LENGTH_LONG).show();
        // The activity closes right after showing the result.
        finish();
    }
}
