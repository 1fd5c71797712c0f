/* Stand-in for the Umeng share SDK (not served on Maven Central): share settings. */
package com.umeng.socialize;

public class Config {
    public static String REDIRECT_URL;
}
