package com.obtaza.OKVegGuide;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
