package com.DK.DogRun;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
