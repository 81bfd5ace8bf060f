/*
 * Base for the app's screens, giving them the application object as AppContext plus title and
 * toast helpers.
 */
package com.galdador.ehealth.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.galdador.ehealth.app.AppContext;

public class BaseActivity extends Activity {
    protected AppContext appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses can use appContext only after super.onCreate; the cast assumes the
        // application class is AppContext.
        appContext = (AppContext) getApplication();
    }

    /** Sets the layout and shows the title in the action bar. */
    protected void setContent(int layoutResID, String title) {
        setContentView(layoutResID);
        setTitle(title);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
