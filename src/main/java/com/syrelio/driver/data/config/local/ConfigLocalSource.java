/*
 * Keeps the four config text values in the injected SP store. Each getter and saver pairs with one
 * key constant, so a save followed by the matching get reads the same entry. The two Observable
 * methods return null, and ConfigRepository routes only the text calls here.
 */
package com.syrelio.driver.data.config.local;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.config.ConfigSource;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.ShareEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigLocalSource implements ConfigSource {
    /**
     * These are the key names under which each text value is stored; renaming one leaves values
     * saved under the old name out of reach of these getters.
     */
    private static final String ABOUT = "about";
    private static final String AGRESS = "agress";
    private static final String PRICERULES = "priceRules";
    private static final String RULEEXPLAIN = "ruleExplain";
    private SP mSP;

    @Inject
    public ConfigLocalSource(SP sp) {
        this.mSP = sp;
    }

    @Override
    public String getAbout() {
        return mSP.getString(ABOUT, "");
    }

    @Override
    public String getAgress() {
        return mSP.getString(AGRESS, "");
    }

    @Override
    public String getPriceRules() {
        return mSP.getString(PRICERULES, "");
    }

    @Override
    public String getRuleExplain() {
        return mSP.getString(RULEEXPLAIN, "");
    }


    @Override
    public void saveAbout(String about) {
        // Saves write straight through with no null check, so whatever the caller passes reaches
        // putString unchanged.
        mSP.putString(ABOUT, about);
    }

    @Override
    public void saveAgress(String agress) {
        mSP.putString(AGRESS, agress);
    }

    @Override
    public void savePriceRules(String priceRule) {
        mSP.putString(PRICERULES, priceRule);
    }

    @Override
    public void saveRuleExplain(String ruleExplain) {
        mSP.putString(RULEEXPLAIN, ruleExplain);
    }

    @Override
    public Observable<ShareEntity> shareInfo() {
        return null;
    }

    @Override
    public Observable<List<ConfigEntity>> variable() {
        return null;
    }
}
