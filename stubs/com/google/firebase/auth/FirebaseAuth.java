/*
 * Stand-in for FirebaseAuth of com.google.firebase:firebase-auth, an outside library the registry
 * does not serve. Written from the app's own calls (not the maker's code), with only the members
 * the app calls. Accounts live in this process's memory:
 * - createUserWithEmailAndPassword makes an account and signs it in; an e-mail already in use
 *   fails with FirebaseAuthUserCollisionException, a password under 6 characters with
 *   FirebaseAuthWeakPasswordException;
 * - signInWithEmailAndPassword signs an account in with its password; an unknown e-mail fails
 *   with FirebaseAuthInvalidUserException, a wrong password with
 *   FirebaseAuthInvalidCredentialsException;
 * - signInWithCredential signs in the Google account named by the ID token of a
 *   GoogleAuthProvider credential (its "email" and "name" claims), making it on first use;
 * - sendPasswordResetEmail only checks that the account exists: no mail is sent from here;
 * - signOut, getCurrentUser and the auth state listeners work as their names say; a listener is
 *   called on the main thread, after the call that registers it or changes the state returns.
 * E-mails are matched without regard to case. Every call answers with a gms Task that is already
 * complete, so kotlinx-coroutines-play-services' await() and addOnCompleteListener work.
 * The ID tokens that FirebaseUser.getIdToken hands out are described in IdTokens.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The accounts by lower-case e-mail. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (password.length() < FirebaseUser.MIN_PASSWORD) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("The password must be 6 characters long or more."));
        }
        FirebaseUser user;
        synchronized (accounts) {
            String key = key(email);
            if (accounts.containsKey(key)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("The email address is already in use by another account."));
            }
            user = new FirebaseUser(newUid(), email.trim(), null, password);
            accounts.put(key, user);
        }
        return signIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user;
        synchronized (accounts) {
            user = accounts.get(key(email));
        }
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier."));
        }
        if (!password.equals(user.password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The password is invalid or the user does not have a password."));
        }
        return signIn(user);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String email;
        String name;
        try {
            String[] parts = credential.idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            email = claims.getString("email");
            name = claims.optString("name", null);
        } catch (RuntimeException | JSONException e) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The supplied auth credential is malformed."));
        }
        FirebaseUser user;
        synchronized (accounts) {
            user = accounts.get(key(email));
            if (user == null) {
                user = new FirebaseUser(newUid(), email.trim(), name, null);
                accounts.put(key(email), user);
            }
        }
        return signIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (accounts) {
            if (!accounts.containsKey(key(email))) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("There is no user record corresponding to this identifier."));
            }
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    /** Makes an account of this process the signed-in user again (after another account was created). */
    public Task<Void> updateCurrentUser(FirebaseUser user) {
        currentUser = accounts.get(key(user.getEmail()));
        notifyListeners();
        return Tasks.forResult(null);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        user.lastSignIn = System.currentTimeMillis();
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(new AuthResult());
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
        }
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
