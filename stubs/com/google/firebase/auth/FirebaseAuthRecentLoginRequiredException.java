/*
 * Stand-in for FirebaseAuthRecentLoginRequiredException of com.google.firebase:firebase-auth (not served by the registry),
 * written from the app's calls; see FirebaseAuth.
 * A password change more than 5 minutes after the sign-in.
 */
package com.google.firebase.auth;

public class FirebaseAuthRecentLoginRequiredException extends FirebaseAuthException {

    public FirebaseAuthRecentLoginRequiredException(String message) {
        super(message);
    }
}
