package com.syrelio.driver;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hycx.driver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "special";
  public static final int VERSION_CODE = 220;
  public static final String VERSION_NAME = "2.2.0";
  public static final String BASE_PRODUCT_NAME = "Q201705HuiYue";
  public static final String PRODUCT_NAME = "Q201705HuiYueSpecial";
}
