// Stand-in for the AppLovin SDK's fetch result (the served AppLovin versions hold none of the
// classes that d uses): the figures and the flag that d records from it.
package com.applovin.impl.sdk.c;

public class e {
    private final boolean b;
    private final long c;
    private final long d;
    private final long g;
    private final long h;

    public e(boolean b, long c, long d, long g, long h) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.g = g;
        this.h = h;
    }

    public boolean b() {
        return b;
    }

    public long c() {
        return c;
    }

    public long d() {
        return d;
    }

    public long g() {
        return g;
    }

    public long h() {
        return h;
    }
}
