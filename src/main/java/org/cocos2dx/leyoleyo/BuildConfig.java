package org.cocos2dx.leyoleyo;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
