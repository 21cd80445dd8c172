/*
 * Stand-in for FirebaseAuthException of com.google.firebase:firebase-auth (not served by the registry),
 * written from the app's calls; see FirebaseAuth.
 * The base of the failures the stand-in reports.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    public FirebaseAuthException(String message) {
        super(message);
    }
}
