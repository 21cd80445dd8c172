/*
 * Stand-in for AuthResult of com.google.firebase:firebase-auth (not served by the registry),
 * written from the app's calls; see FirebaseAuth.
 * The result of a sign-in; the app reads nothing from it.
 */
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
