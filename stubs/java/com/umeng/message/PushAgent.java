/* Stand-in for the Umeng push SDK (not served on Maven Central): there is no push service here, so nothing is registered. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private final TagManager tagManager = new TagManager();

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setAlias(String alias, String type) {
    }

    public void removeAlias(String alias, String type) {
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public static class TagManager {
        public void add(String... tags) {
        }
    }
}
