// Stand-in for the AppLovin SDK's core object (the served AppLovin versions hold none of the
// classes that com.applovin.impl.sdk.c.d uses). It holds what d reads: the settings, the stats
// store, the time the SDK started, its context and the activity on top.
package com.applovin.impl.sdk;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.sdk.c.c;
import com.applovin.impl.sdk.c.h;

public class j {
    private final Context context;
    private final long initializedAtMillis = System.currentTimeMillis();
    private final h settings = new h();
    private final c stats = new c();
    private final TopActivity topActivity;

    /** The SDK is started from a context; when that is an activity, it is the one on top. */
    public j(Context context) {
        this.context = context;
        this.topActivity = new TopActivity(context instanceof Activity ? (Activity) context : null);
    }

    public static class TopActivity {
        private final Activity activity;

        TopActivity(Activity activity) {
            this.activity = activity;
        }

        public Activity a() {
            return activity;
        }
    }

    public Context E() {
        return context;
    }

    public long H() {
        return initializedAtMillis;
    }

    public h M() {
        return settings;
    }

    public c X() {
        return stats;
    }

    public TopActivity aa() {
        return topActivity;
    }
}
