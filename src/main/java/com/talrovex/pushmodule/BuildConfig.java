package com.talrovex.pushmodule;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talrovex.pushmodule";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final String APP_SECRET = "YOUR_APP_SECRET";
  public static final String TENANT_ID = "YOUR_TENANT_ID";
  public static final String APP_UUID = "YOUR_APP_UUID";
  public static final String PUSH_APP_ID = "YOUR_PUSH_APP_ID";
  public static final String PUSH_APP_KEY = "YOUR_PUSH_APP_KEY";
}
