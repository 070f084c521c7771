// Stand-in for the old WeChat SDK (com.tencent.mm.sdk; the served WeChat SDK has another package):
// the answer to a pay request, handed to WXPayEntryActivity.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return 5;
    }
}
