/*
 * Part of the stand-in for com.google.firebase:firebase-auth (not served by the registry): the ID
 * tokens that FirebaseUser.getIdToken hands out, and their check for the backend's stand-in.
 * A token is not a JWT: it is
 *     base64url(uid + "\n" + email) + "." + base64url(HMAC-SHA256(SECRET, that first part))
 * (base64url without padding), so only a holder of SECRET, which this stand-in and the backend's
 * stand-in share, can make one, and check() gives back the uid and e-mail it was issued for.
 */
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class IdTokens {

    private static final byte[] SECRET = "lanteza-auth-stand-in".getBytes(StandardCharsets.UTF_8);

    private IdTokens() {
    }

    public static String issue(String uid, String email) {
        String body = encode((uid + "\n" + email).getBytes(StandardCharsets.UTF_8));
        return body + "." + encode(sign(body));
    }

    /** The uid and e-mail that a token was issued for, or null if it was not issued here or was altered. */
    public static String[] check(String token) {
        int dot = token.indexOf('.');
        if (dot < 0) {
            return null;
        }
        String body = token.substring(0, dot);
        try {
            byte[] signature = Base64.getUrlDecoder().decode(token.substring(dot + 1));
            if (!MessageDigest.isEqual(signature, sign(body))) {
                return null;
            }
            return new String(Base64.getUrlDecoder().decode(body), StandardCharsets.UTF_8).split("\n", 2);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] sign(String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return mac.doFinal(body.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
