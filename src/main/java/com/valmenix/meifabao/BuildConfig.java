package com.valmenix.meifabao;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valmenix.meifabao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "2.0.1";
  public static final boolean LOG_DEBUG = false;
  public static final String WEB_URL = "https://api.hairsalon.example/app/";
  public static final String BASE_URL = "https://api.hairsalon.example/";
  public static final String DOMAIN = "api.hairsalon.example";
}
