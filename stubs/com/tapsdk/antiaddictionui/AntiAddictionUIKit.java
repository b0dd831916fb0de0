package com.tapsdk.antiaddictionui;

import android.app.Activity;

import java.util.UUID;

/**
 * Stand-in for TapTap's anti-addiction kit (not served). init keeps the callback; startup starts
 * the session of a user with a new token and answers the callback.
 */
public class AntiAddictionUIKit {
    public static final int LOGIN_SUCCESS = 500;
    private static AntiAddictionUICallback callback;
    private static String token;

    public interface AntiAddictionUICallback {
        void onCallback(int code);
    }

    public static void init(Activity activity, String clientId, AntiAddictionUICallback callback) {
        AntiAddictionUIKit.callback = callback;
    }

    public static void startup(Activity activity, boolean useTapLogin, String userIdentifier) {
        token = userIdentifier + ":" + UUID.randomUUID();
        callback.onCallback(LOGIN_SUCCESS);
    }

    public static String currentToken() {
        return token;
    }
}
