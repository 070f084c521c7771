// Stand-in for the old WeChat SDK (com.tencent.mm.sdk; the served WeChat SDK has another package):
// the pay request the order-pay screen fills from the server's WeChat pay parameters.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }
}
