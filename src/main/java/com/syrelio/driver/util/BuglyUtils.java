package com.syrelio.driver.util;

import com.tencent.bugly.beta.Beta;

/**
 * App upgrades through Bugly's Beta module.
 */
public class BuglyUtils {

    /**
     * Asks Bugly for a newer version; Bugly shows its upgrade dialog or a toast.
     */
    public static void checkUpgrade() {
        Beta.checkUpgrade();
    }
}
