// Stand-in for the AppLovin SDK's ad stats store (the served AppLovin versions hold none of the
// classes that d uses): it keeps, per ad, the stats that a builder commits, so they can be read
// back.
package com.applovin.impl.sdk.c;

import com.applovin.impl.sdk.AppLovinAdBase;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class c {
    private final Map<AppLovinAdBase, Map<String, Long>> statsByAd = new IdentityHashMap<>();

    /** A builder for this ad's stats. */
    public b a(AppLovinAdBase ad) {
        return new b(ad);
    }

    /** What has been committed for this ad, by key name. */
    public synchronized Map<String, Long> statsFor(AppLovinAdBase ad) {
        return new LinkedHashMap<>(statsByAd.getOrDefault(ad, new LinkedHashMap<>()));
    }

    private synchronized void commit(AppLovinAdBase ad, Map<String, Long> values) {
        statsByAd.computeIfAbsent(ad, key -> new LinkedHashMap<>()).putAll(values);
    }

    /** Collects values for one ad; a() commits them to the store. */
    public class b {
        private final AppLovinAdBase ad;
        private final Map<String, Long> pending = new LinkedHashMap<>();

        b(AppLovinAdBase ad) {
            this.ad = ad;
        }

        public b a(com.applovin.impl.sdk.c.b key, long value) {
            pending.put(key.toString(), value);
            return this;
        }

        /** Counts one more of this key. */
        public b a(com.applovin.impl.sdk.c.b key) {
            Long now = pending.containsKey(key.toString()) ? pending.get(key.toString()) : statsFor(ad).get(key.toString());
            return a(key, now == null ? 1 : now + 1);
        }

        public void a() {
            commit(ad, pending);
            pending.clear();
        }
    }
}
