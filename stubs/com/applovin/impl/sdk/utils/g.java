// Stand-in for an AppLovin SDK utility (the served AppLovin versions hold none of the classes that
// com.applovin.impl.sdk.c.d uses): whether this Android version has multi-window mode.
package com.applovin.impl.sdk.utils;

import android.os.Build;

public final class g {
    public static boolean f() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
