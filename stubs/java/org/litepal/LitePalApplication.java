// Stand-in for LitePal's LitePalApplication (org.litepal), which is not served to this build.
// Written from the app's calls: it holds the application context for getContext(). The app's
// Application may extend it or call initialize(Context).
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    /** Set as soon as the platform creates the application; its base context follows before any use. */
    public LitePalApplication() {
        sContext = this;
    }

    /** For an Application that does not extend this class. */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The application context, once the application exists or initialize has run; null before. */
    public static Context getContext() {
        return sContext;
    }
}
