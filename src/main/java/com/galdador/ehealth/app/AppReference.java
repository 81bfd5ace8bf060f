/*
 * Reads and writes sign-in settings in the private SharedPreferences file named reference. Keys
 * that were never written read as false or null.
 */
package com.galdador.ehealth.app;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored preferences; they outlive a logout. */
public class AppReference {
    private final SharedPreferences preferences;

    AppReference(Context context) {
        preferences = context.getSharedPreferences("reference", Context.MODE_PRIVATE);
    }

    public boolean getLoginByFigurePrint() {
        return preferences.getBoolean("LoginByFigurePrint", false);
    }

    public void setLoginByFigurePrint(boolean loginByFigurePrint) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences.edit().putBoolean("LoginByFigurePrint", loginByFigurePrint).apply();
    }

    public String getFigurePrintUserID() {
        return preferences.getString("FigurePrintUserID", null);
    }

    public void setFigurePrintUserID(String userID) {
        preferences.edit().putString("FigurePrintUserID", userID).apply();
    }

    public void setFigurePrintUserPWD(String password) {
        preferences.edit().putString("FigurePrintUserPWD", password).apply();
    }

    /**
     * Nothing in this class writes ACCT_STS; this reads whatever is stored under that key.
     */
    public boolean getACCT_STS() {
        return preferences.getBoolean("ACCT_STS", false);
    }
}
