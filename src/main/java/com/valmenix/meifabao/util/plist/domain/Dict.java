package com.valmenix.meifabao.util.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A &lt;dict&gt; of a property list: each &lt;key&gt; mapped to the value that follows it.
 */
public class Dict extends PListObject {

    private Map<java.lang.String, PListObject> configMap = new LinkedHashMap<>();

    public Map<java.lang.String, PListObject> getConfigMap() {
        return configMap;
    }

    public void putConfig(java.lang.String key, PListObject value) {
        configMap.put(key, value);
    }
}
