/* Stand-in for Firebase Remote Config (its server can't be had here). fetch reads the fetched
   values from the JSON file that the system property firebase.remoteconfig.file names, by default
   stubs/remote-config.json; its task fails when the file can't be read. activateFetched makes the
   fetched values the active ones, over the defaults. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> active = new HashMap<>();
    private Map<String, Object> fetched;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setDefaults(Map<String, Object> defaults) {
        active.clear();
        active.putAll(defaults);
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        try {
            String file = System.getProperty("firebase.remoteconfig.file", "stubs/remote-config.json");
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            fetched = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, json.get(key));
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.putAll(fetched);
        fetched = null;
        return true;
    }
}
