// Stand-in for the old WeChat SDK (com.tencent.mm.sdk; the served WeChat SDK has another package):
// a response from WeChat as WXPayEntryActivity reads it: the command type and errCode (0 = success).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    /** The command type (5 = pay). */
    public abstract int getType();
}
