/*
 * Reads the backend address once, when the class loads, but asks LoginInfo afresh on every call
 * for the token and user id. A sign-in or sign-out is therefore seen by the next request without a
 * restart.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.db.LoginInfo;

/**
 * The app's backend: its base URL is the setting dialogwidget.backend.url (a Java system property,
 * e.g. http://host:port/), and requests carry the token of the stored LoginInfo.
 */
public final class ApiConfig {
    /**
     * Null when the property is not set at class load; as a static final field it is read once, so
     * setting the property later has no effect.
     */
    public static final String BASE_URL = System.getProperty("dialogwidget.backend.url");
    public static final String API_BASE_URL = BASE_URL;

    /** The signed-in user's token, or null when no one is signed in. */
    public static String getToken() {
        LoginInfo info = LoginInfo.get();
        return info == null ? null : info.getToken();
    }

    /** The sign the backend checks on signed requests: the session token. */
    public static String getSign() {
        return getToken();
    }

    /**
     * The stored user's id, or null when LoginInfo.get() returns no record.
     */
    public static String currentUserId() {
        LoginInfo info = LoginInfo.get();
        return info == null ? null : info.getUserId();
    }
}
