// Stand-in for the AppLovin SDK's stat keys (the served AppLovin versions hold none of the classes
// that d uses): one key a field, named by its letter.
package com.applovin.impl.sdk.c;

public final class b {
    public static final b a = new b("a"), b = new b("b"), c = new b("c"), d = new b("d"), e = new b("e"),
            f = new b("f"), g = new b("g"), h = new b("h"), i = new b("i"), j = new b("j"), k = new b("k"),
            l = new b("l"), m = new b("m"), n = new b("n"), o = new b("o"), p = new b("p"), q = new b("q"),
            r = new b("r"), s = new b("s"), t = new b("t"), u = new b("u"), v = new b("v"), w = new b("w"),
            x = new b("x"), y = new b("y");

    private final String name;

    private b(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
