/*
 * Stand-in for FirebaseUser of com.google.firebase:firebase-auth (not served by the registry),
 * written from the app's calls: one signed-up account of the FirebaseAuth stand-in, held in
 * process memory. getIdToken hands out a token made by IdTokens; updatePassword wants a password
 * of 6 characters or more (FirebaseAuthWeakPasswordException) and a sign-in within the last
 * 5 minutes (FirebaseAuthRecentLoginRequiredException).
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    static final int MIN_PASSWORD = 6;
    private static final long RECENT_LOGIN_MILLIS = 5 * 60 * 1000L;

    private final String uid;
    private final String email;
    private volatile String displayName;
    /** Null for an account made by a Google sign-in. */
    volatile String password;
    volatile long lastSignIn;

    FirebaseUser(String uid, String email, String displayName, String password) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(IdTokens.issue(uid, email)));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        displayName = request.displayName;
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String newPassword) {
        if (newPassword.length() < MIN_PASSWORD) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("The password must be 6 characters long or more."));
        }
        if (System.currentTimeMillis() - lastSignIn > RECENT_LOGIN_MILLIS) {
            return Tasks.forException(new FirebaseAuthRecentLoginRequiredException("This operation requires a recent sign-in."));
        }
        password = newPassword;
        return Tasks.forResult(null);
    }
}
