package com.telrira.mygeocell;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telrira.mygeocell";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mySilknetProd";
  public static final int VERSION_CODE = 158;
  public static final String VERSION_NAME = "3.9.1";
  public static final Boolean BACKDOOR = false;
  public static final String REST_URL = "https://backend.example/";
}
