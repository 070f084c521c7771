/*
 * Declares the config contract shared by the repository and both sources: two asynchronous remote
 * reads that return rx Observables, plus synchronous getters and savers for four text values.
 */
package com.syrelio.driver.data.config;

import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.ShareEntity;

import java.util.List;

import rx.Observable;

public interface ConfigSource {
    Observable<ShareEntity> shareInfo();

    Observable<List<ConfigEntity>> variable();

    String getAbout();

    String getAgress();

    String getPriceRules();

    String getRuleExplain();

    void saveAbout(String about);

    void saveAgress(String agress);

    void savePriceRules(String priceRule);

    void saveRuleExplain(String ruleExplain);
}
