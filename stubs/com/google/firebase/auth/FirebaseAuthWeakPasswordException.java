/*
 * Stand-in for FirebaseAuthWeakPasswordException of com.google.firebase:firebase-auth (not served by the registry),
 * written from the app's calls; see FirebaseAuth.
 * A password under 6 characters.
 */
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {

    public FirebaseAuthWeakPasswordException(String message) {
        super(message);
    }
}
