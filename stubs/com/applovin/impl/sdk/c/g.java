// Stand-in for the AppLovin SDK's setting keys (the served AppLovin versions hold none of the
// classes that d uses): each key carries its default value.
package com.applovin.impl.sdk.c;

public final class g {
    public static final g b = new g(0L);
    public static final g d = new g(0L);

    final long defaultValue;

    private g(long defaultValue) {
        this.defaultValue = defaultValue;
    }
}
