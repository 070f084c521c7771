// Stand-in for the old WeChat SDK (com.tencent.mm.sdk; the served WeChat SDK has another package).
// A billing stand-in: there is no WeChat here, so a pay request is answered unpaid (errCode -1),
// delivered like WeChat delivers it, to the app's <package>.wxapi.WXPayEntryActivity. Only a
// test's own call (WXPayStandIn.answerNextPayAsPaid) makes the next pay request answer paid.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {

    static final String EXTRA_TYPE = "wx_standin_type";
    static final String EXTRA_ERR_CODE = "wx_standin_err_code";
    /** The response code of a failed request. */
    static final int ERR_FAILED = -1;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return appId != null && !appId.isEmpty();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || req.getType() != 5) {
                return false;
            }
            int errCode = WXPayStandIn.takePaid() ? 0 : ERR_FAILED;
            String entry = context.getPackageName() + ".wxapi.WXPayEntryActivity";
            Intent intent = new Intent().setClassName(context.getPackageName(), entry)
                    .putExtra(EXTRA_TYPE, req.getType())
                    .putExtra(EXTRA_ERR_CODE, errCode);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != 5) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_FAILED);
            handler.onResp(resp);
            return true;
        }
    }
}
