/* Stand-in for the Firebase Realtime Database (its server can't be had here): a node's value, null
   when the node is absent. */
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
