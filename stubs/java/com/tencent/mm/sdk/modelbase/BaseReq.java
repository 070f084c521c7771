// Stand-in for the old WeChat SDK (com.tencent.mm.sdk; the served WeChat SDK has another package):
// a request sent to WeChat, as the app's pay screen and WXPayEntryActivity use it.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** The command type (5 = pay). */
    public abstract int getType();
}
