// Stand-in for the AppLovin SDK's ad (the served AppLovin versions hold none of the classes that
// com.applovin.impl.sdk.c.d uses): an ad with the source, creation time and fetch figures d reads.
package com.applovin.impl.sdk;

public class AppLovinAdBase {
    public enum Source {
        UNKNOWN, ZONE, MEDIATION
    }

    private final Source source;
    private final long createdAtMillis;
    private final long fetchLatencyMillis;
    private final long fetchResponseSize;

    public AppLovinAdBase(Source source, long createdAtMillis, long fetchLatencyMillis, long fetchResponseSize) {
        this.source = source;
        this.createdAtMillis = createdAtMillis;
        this.fetchLatencyMillis = fetchLatencyMillis;
        this.fetchResponseSize = fetchResponseSize;
    }

    public Source getSource() {
        return source;
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    public long getFetchLatencyMillis() {
        return fetchLatencyMillis;
    }

    public long getFetchResponseSize() {
        return fetchResponseSize;
    }
}
