package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import py.com.globalsat.mobiletracking.R;

/**
 * The session kept in the USER_PREFS file: the access token that login hands out (key
 * R.string.pref_access_token), the user name and the push (FCM) token (key R.string.pref_fcm_token).
 */
public final class SessionStore implements Storage {
    public final Context context;
    public final SharedPreferences preferences;

    public SessionStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
    }

    /** The stored access token, or "" when nobody is logged in. */
    @Override
    public String getAccessToken() {
        String token = preferences.getString(context.getString(R.string.pref_access_token), "");
        return token == null ? "" : token;
    }

    public void saveAccessToken(String token) {
        preferences.edit().putString(context.getString(R.string.pref_access_token), token).commit();
    }

    public void saveUsername(String username) {
        preferences.edit().putString("username", username).commit();
    }

    public void saveFcmToken(String token) {
        preferences.edit().putString(context.getString(R.string.pref_fcm_token), token).commit();
    }
}
