/* Stand-in for the Firebase Realtime Database (its server can't be had here). The database is the
   JSON tree in the file that the system property firebase.database.file names, by default
   stubs/database.json. */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
