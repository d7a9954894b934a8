/* Stand-in for the Firebase Realtime Database (its server can't be had here): a path in the JSON
   tree that FirebaseDatabase names. The file is read each time a listener attaches, and the node's
   value is delivered on the main thread. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path.isEmpty() ? name : path + "/" + name);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final DataSnapshot snapshot = read();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (snapshot == null) {
                    listener.onCancelled(new DatabaseError());
                } else {
                    listener.onDataChange(snapshot);
                }
            }
        });
        return listener;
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
