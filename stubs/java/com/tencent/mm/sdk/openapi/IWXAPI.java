// Stand-in for the old WeChat SDK (com.tencent.mm.sdk; the served WeChat SDK has another package):
// the API handle, with the members the app's pay screen and WXPayEntryActivity call.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Sends a request; its response arrives later at the app's WXPayEntryActivity. */
    boolean sendReq(BaseReq req);

    /** Hands a response carried by the intent to the handler; false when the intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
