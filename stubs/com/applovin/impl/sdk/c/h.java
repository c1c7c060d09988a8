// Stand-in for the AppLovin SDK's settings (the served AppLovin versions hold none of the classes
// that d uses): no server sends settings here, so every key has its default value.
package com.applovin.impl.sdk.c;

public class h {
    public long a(g key) {
        return key.defaultValue;
    }
}
