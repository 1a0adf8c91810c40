package com.cyraro.NFAKlines.Others;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences: the chosen theme, 0 when none is stored.
 */
public class SharedPref {
    SharedPreferences mySharedPref;

    public SharedPref(Context context) {
        // A file of its own, apart from the default preferences holding "videoPath".
        mySharedPref = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public int loading() {
        return mySharedPref.getInt("theme", 0);
    }
}
