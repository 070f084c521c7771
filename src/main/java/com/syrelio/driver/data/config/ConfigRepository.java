/*
 * Serves app configuration through one ConfigSource by handing each call to one of two injected
 * sources. The four text values (about, agress, price rules, rule explanation) are read and
 * written through ConfigLocalSource. Share info and the config variable list come as Observables
 * from ConfigRemoteSource. It keeps no state of its own and never copies remote results into local
 * storage, so callers that want a fetched value kept must call the matching save method
 * themselves.
 */
package com.syrelio.driver.data.config;

import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.ShareEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ConfigRepository implements ConfigSource {
    private final ConfigLocalSource mConfigLocalSource;
    private final ConfigRemoteSource mConfigRemoteSource;

    @Inject
    public ConfigRepository(ConfigLocalSource configLocalSource, ConfigRemoteSource configRemoteSource) {
        mConfigLocalSource = configLocalSource;
        mConfigRemoteSource = configRemoteSource;
    }


    @Override
    public String getAbout() {
        return mConfigLocalSource.getAbout();
    }

    @Override
    public String getAgress() {
        return mConfigLocalSource.getAgress();
    }

    @Override
    public String getPriceRules() {
        return mConfigLocalSource.getPriceRules();
    }

    @Override
    public String getRuleExplain() {
        return mConfigLocalSource.getRuleExplain();
    }

    @Override
    public void saveAbout(String about) {
        mConfigLocalSource.saveAbout(about);
    }

    @Override
    public void saveAgress(String agress) {
        mConfigLocalSource.saveAgress(agress);
    }

    @Override
    public void savePriceRules(String priceRule) {
        mConfigLocalSource.savePriceRules(priceRule);
    }

    @Override
    public void saveRuleExplain(String ruleExplain) {
        mConfigLocalSource.saveRuleExplain(ruleExplain);
    }

    @Override
    public Observable<ShareEntity> shareInfo() {
        return mConfigRemoteSource.shareInfo();
    }

    @Override
    public Observable<List<ConfigEntity>> variable() {
        return mConfigRemoteSource.variable();
    }
}
