package com.solvarix.etiquette.cofreet;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
