package com.prirator.abizbest.app.moblie;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prirator.abizbest.app.moblie";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.6.0.0";
  public static final String CHANNEL = "91";
}
