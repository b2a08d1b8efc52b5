/*
 * Static access to one preferences file holding demo mode, the server base URL, and the user's id,
 * token, name and password hash. The file is opened through SpUtils when the class first loads, so
 * MyApplication.getInstance() must already be set. Setters use commit, so values are on disk when
 * they return.
 */
package com.example.selfinspection.transform;

import com.example.selfinspection.AppConfig;
import com.example.selfinspection.MyApplication;
import com.example.selfinspection.http.rsa.Base64Utils;
import com.example.selfinspection.http.rsa.RsaHttpClient;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UserPrefs {
    private static SpUtils prefs;

    static {
        prefs = SpUtils.getInstance(MyApplication.getInstance(), "cy7");
    }

    public static boolean isDemoMode() {
        // A stored demo_mode overrides AppConfig.demoMode; when none is stored, the config value
        // applies.
        return prefs.getBoolean("demo_mode", AppConfig.demoMode);
    }

    public static String getBaseUrl() {
        // A stored base_url wins; RsaHttpClient.BaseUrl applies only while the key is absent.
        return prefs.getString("base_url", RsaHttpClient.BaseUrl);
    }

    public static void setUserId(String userId) {
        prefs.putString("userId", userId, true);
    }

    public static String getUserId() {
        return prefs.getString("userId", "");
    }

    public static void setToken(String token) {
        prefs.putString("Token", token, true);
    }

    public static String getToken() {
        return prefs.getString("Token", "");
    }

    public static void setUsername(String username) {
        prefs.putString("username", username, true);
    }

    public static String getUsername() {
        return prefs.getString("username", "");
    }


    public static void setPassword(String password) {
        // Only a salted PBKDF2 hash is kept, so the password can't be read back from the file.
        byte[] salt = new byte[16];
        // A new salt on every call means the same password is stored as a different value each
        // time, so checking a password must reuse the stored salt.
        new SecureRandom().nextBytes(salt);
        try {
            // 10000 iterations and a 256-bit key length. Changing either produces different
            // hashes, so values already stored would no longer match.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            // Stored as the Base64 salt, a colon, then the Base64 hash. Base64 output has no
            // colon, so splitting on it recovers both parts.
            prefs.putString("password", Base64Utils.INSTANCE.encode(salt) + ":"
                    + Base64Utils.INSTANCE.encode(hash), true);
        } catch (GeneralSecurityException e) {
            // If the algorithm is unavailable, the error is rethrown unchecked and nothing is
            // stored.
            throw new IllegalStateException(e);
        }
    }
}
