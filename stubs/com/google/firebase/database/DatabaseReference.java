/* Stand-in for the Firebase Realtime Database (its server can't be had here): a path in the JSON
   tree that FirebaseDatabase names. A listener stays attached until it is removed. The file is
   read each time a listener attaches, and on the main thread the node's value then goes to each
   listener on this path that has not yet been given it, so a listener hears of a change that a
   later read finds. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    /** Each path's attached listeners, with the value each was last given (null: none yet). */
    private static final Map<String, Map<ValueEventListener, String>> LISTENERS = new HashMap<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Map<ValueEventListener, String> attached = LISTENERS.computeIfAbsent(path, key -> new LinkedHashMap<>());
        attached.put(listener, null);
        final DataSnapshot snapshot = read();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (snapshot == null) {
                    attached.remove(listener);
                    listener.onCancelled(new DatabaseError("The database file can't be read."));
                    return;
                }
                String value = String.valueOf(snapshot.getValue(Object.class));
                for (ValueEventListener each : new ArrayList<>(attached.keySet())) {
                    if (attached.containsKey(each) && !value.equals(attached.put(each, value))) {
                        each.onDataChange(snapshot);
                    }
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.getOrDefault(path, new HashMap<>()).remove(listener);
    }

    /** This node's snapshot as the file holds it now, or null when the file can't be read. */
    private DataSnapshot read() {
        try {
            String file = System.getProperty("firebase.database.file", "stubs/database.json");
            Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String name : path.isEmpty() ? new String[0] : path.split("/")) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
            }
            return new DataSnapshot(node == JSONObject.NULL ? null : node);
        } catch (Exception e) {
            return null;
        }
    }
}
