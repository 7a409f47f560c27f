/*
 * Fills the static bindings map with string keys mapped to sets, parsed from a JSON array in
 * settings looked up with a string from w.b(). Each array element needs both a key and a value
 * field, and the value array is turned into a set by k0.e; elements with a missing field or a null
 * set are skipped. Nothing runs while ErrorReporter lists this instance among crashing objects,
 * and any throwable outside the parsing goes to ErrorReporter.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServerBindingLoader {

    public static boolean enabled;

    public static HashMap bindings = new HashMap();

    public static final ServerBindingLoader INSTANCE = new ServerBindingLoader();

    public final void loadBindings() {
        if (!ErrorReporter.crashingObjects.contains(this)) {
            try {
                String appId = com.facebook.w.b();
                com.facebook.internal.v settings = com.facebook.internal.y.k(appId, false);
                HashMap bind;
                if (settings != null) {
                    try {
                        // The map is replaced before parsing, so an empty or absent array leaves
                        // it empty, and an exception partway keeps the pairs added so far. When
                        // settings is null, the old map stays.
                        bindings = new HashMap();
                        JSONArray entries = settings.r;
                        if (entries != null && entries.length() != 0) {
                            int i = 0;

                            for (int length = entries.length(); i < length; ++i) {
                                JSONObject entry = entries.getJSONObject(i);
                                boolean hasKey = entry.has("key");
                                boolean hasValue = entry.has("value");
                                if (hasKey && hasValue) {
                                    String key = entry.getString("key");
                                    JSONArray jsonArray = entry.getJSONArray("value");
                                    if (key != null) {
                                        HashSet event = com.facebook.internal.k0.e(jsonArray);
                                        if (event != null) {
                                            bind = bindings;
                                            bind.put(key, event);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception exception) {
                    }
                }
            } catch (Throwable throwable) {
                ErrorReporter.handleThrowable(this, throwable);
            }
        }
    }

}
