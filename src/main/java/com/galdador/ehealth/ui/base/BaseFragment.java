/*
 * Base fragment that exposes the application as AppContext.
 */
package com.galdador.ehealth.ui.base;

import android.app.Fragment;
import android.content.Context;

import com.galdador.ehealth.app.AppContext;

public class BaseFragment extends Fragment {
    protected AppContext appContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // appContext stays null until the fragment is attached.
        appContext = (AppContext) context.getApplicationContext();
    }
}
