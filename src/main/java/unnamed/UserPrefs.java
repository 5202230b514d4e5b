package unnamed;

import android.content.SharedPreferences;

/** The USER_PREFS file: the session token and the chosen map type ("mapType"). */
public final class UserPrefs {
    public final SharedPreferences preferences;
    public final SessionStore sessionStore;

    public UserPrefs(SessionStore sessionStore) {
        this.sessionStore = sessionStore;
        this.preferences = sessionStore.preferences;
    }

    /** The stored access token; "" when nobody is logged in. */
    public String getSessionToken() {
        return sessionStore.getAccessToken();
    }
}
