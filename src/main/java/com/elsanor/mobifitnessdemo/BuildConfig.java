package com.elsanor.mobifitnessdemo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elsanor.direkcziyasport172945";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "direkcziyasport172945Google";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "4.4.3";
  public static final String FLAVOR_app = "direkcziyasport172945";
  public static final String DEV_BUILD_NAME = "356.20220323";
  public static final String GIT_SHA = "a4f9b90ca";
  public static final java.lang.Boolean V4TEST = false;
  public static final String DEEP_LINK_SCHEME = "mobifitness";
  public static final String DEEP_LINK_BASE = "franchise";
  public static final String DEEP_LINK_SBERPAY_PATH = "payment/sberpay";
  public static final String FLAVOR_store = "google";
}
