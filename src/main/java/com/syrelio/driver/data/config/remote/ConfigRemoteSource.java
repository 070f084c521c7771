/*
 * Fetches configuration over the network: share info comes from DriverApi and the config variable
 * list from CommonApi, each returned as the API's Observable without change. The text getters
 * return null and the savers do nothing, and ConfigRepository sends only the two Observable calls
 * here.
 */
package com.syrelio.driver.data.config.remote;

import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.data.config.ConfigSource;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.ShareEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigRemoteSource implements ConfigSource {
    private final CommonApi mCommonApi;
    private final DriverApi mDriverApi;

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * injection, for example via ConfigRemoteSource_Factory in the same package.
     */
    @Inject
    ConfigRemoteSource(CommonApi commonApi, DriverApi driverApi) {
        this.mCommonApi = commonApi;
        this.mDriverApi = driverApi;
    }

    @Override
    public Observable<ShareEntity> shareInfo() {
        return mDriverApi.getShareInfo();
    }

    @Override
    public Observable<List<ConfigEntity>> variable() {
        return mCommonApi.getConfig();
    }

    @Override
    public String getAbout() {
        return null;
    }

    @Override
    public String getAgress() {
        return null;
    }

    @Override
    public String getPriceRules() {
        return null;
    }

    @Override
    public String getRuleExplain() {
        return null;
    }

    @Override
    public void saveAbout(String about) {

    }

    @Override
    public void saveAgress(String agress) {

    }

    @Override
    public void savePriceRules(String priceRule) {

    }

    @Override
    public void saveRuleExplain(String ruleExplain) {

    }
}
