// Stand-in for the outside analytics service: it logs each event and page.
package com.meizu.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Analytics {
    private static final String TAG = "Analytics";

    public static EventTracker getEventTracker(Context context, boolean enabled) {
        return new EventTracker();
    }

    public static PageTracker getPageTracker(Context context, boolean enabled) {
        return new PageTracker();
    }

    public static class EventTracker {
        public void onEvent(String eventId, String label, Map<String, String> attributes) {
            Log.i(TAG, "event " + eventId + " " + label + " " + attributes);
        }
    }

    public static class PageTracker {
        public void onPageStart(String pageName) {
            Log.i(TAG, "page start " + pageName);
        }

        public void onPageStop(String pageName) {
            Log.i(TAG, "page stop " + pageName);
        }
    }
}
