// Stand-in for an AppLovin SDK utility (the served AppLovin versions hold none of the classes that
// com.applovin.impl.sdk.c.d uses): whether the device has a VR mode.
package com.applovin.impl.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class h {
    public static boolean a(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_VR_MODE_HIGH_PERFORMANCE);
    }
}
