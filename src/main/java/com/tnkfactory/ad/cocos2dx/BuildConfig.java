package com.tnkfactory.ad.cocos2dx;

public final class BuildConfig {
}
