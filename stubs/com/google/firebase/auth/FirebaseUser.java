/* Stand-in for Firebase Authentication (no sign-in service can be reached here): a signed-in user. */
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
