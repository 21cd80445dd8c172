/*
 * Stand-in for FirebaseFirestore of com.google.firebase:firebase-firestore, an outside library the
 * registry does not serve. Written from the app's calls: the app only obtains the instance
 * (AuthModule provides it) and calls nothing on it.
 */
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }
}
