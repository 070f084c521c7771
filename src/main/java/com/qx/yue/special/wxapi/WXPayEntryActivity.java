/*
 * Receives the WeChat SDK's callback and forwards payment results through EventBus. onCreate and
 * onNewIntent hand the incoming Intent to IWXAPI.handleIntent, which calls back onResp.
 */
package com.qx.yue.special.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.event.PayEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI wxApi;
	
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: 微信支付的回调类型
		if (resp.getType() == 5) {
			// errCode 0 posts PayEvent(1); any other code posts PayEvent(2).
			if(resp.errCode==0){
				EventBus.getDefault().post(new PayEvent(1));
			} else {
                EventBus.getDefault().post(new PayEvent(2));
			}
		}
		// The activity closes after every response, payment or not.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatId);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest callback Intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}
}
