/*
 * Stand-in for AuthCredential of com.google.firebase:firebase-auth (not served by the registry),
 * written from the app's calls; see FirebaseAuth.
 * Holds the Google ID token that FirebaseAuth.signInWithCredential reads.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
