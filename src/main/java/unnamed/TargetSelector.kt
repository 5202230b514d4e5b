package unnamed

import android.content.SharedPreferences

/** Keeps the id of the selected vehicle in the USER_PREFS file ("selected_target"); null clears it. */
class TargetSelector(private val userPrefs: SharedPreferences) {

    suspend fun saveSelection(idTarget: Long?) {
        val editor = userPrefs.edit()
        if (idTarget == null) {
            editor.remove("selected_target")
        } else {
            editor.putLong("selected_target", idTarget)
        }
        editor.apply()
    }
}
