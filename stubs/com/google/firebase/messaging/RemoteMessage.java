// Stand-in for firebase-messaging's RemoteMessage (served, but its Google servers can't be reached
// here): a push message whose data map is the string extras of its Bundle, apart from the
// "from" sender and the "google."/"gcm." keys. Build one with RemoteMessage.Builder, or from the
// extras of a delivered intent.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !isReserved(key)) data.put(key, (String) value);
        }
        return data;
    }

    private static boolean isReserved(String key) {
        // The library also keeps "message_type" and "collapse_key" out of the data; here they pass
        // through.
        return key.equals("from") || key.startsWith("google.") || key.startsWith("gcm.");
    }

    public static class Builder {

        private final Bundle bundle = new Bundle();

        public Builder(String to) {
            // The library throws IllegalArgumentException for an empty or null recipient; this
            // stub accepts it.
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            for (String key : new ArrayList<>(bundle.keySet())) if (!isReserved(key)) bundle.remove(key);
            for (Map.Entry<String, String> entry : data.entrySet()) bundle.putString(entry.getKey(), entry.getValue());
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(bundle);
        }
    }
}
