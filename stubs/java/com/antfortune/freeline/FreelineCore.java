/* Stand-in for Freeline (not served on Maven Central): a hot-reload build tool with nothing to do at run time here. */
package com.antfortune.freeline;

import android.app.Application;

public class FreelineCore {
    public static void init(Application application) {
    }
}
