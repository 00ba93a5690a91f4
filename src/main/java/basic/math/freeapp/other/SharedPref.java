/*
 * Keeps one string under the key "data" in the private "app_data" preferences file.
 */
package basic.math.freeapp.other;

import android.content.Context;
import android.content.SharedPreferences;

/** The cached JSON of the other apps' list; empty until the first fetch. */
public class SharedPref {

    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    public String getDATA() {
        // Returns "" when nothing has been saved yet.
        return preferences.getString("data", "");
    }

    public void setDATA(String data) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following getDATA sees the new value.
        preferences.edit().putString("data", data).apply();
    }
}
