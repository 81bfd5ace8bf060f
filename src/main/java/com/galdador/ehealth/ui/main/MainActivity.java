/*
 * Launch screen that hosts MoreFragment in the window's content view.
 */
package com.galdador.ehealth.ui.main;

import android.os.Bundle;

import com.galdador.ehealth.ui.base.BaseActivity;

/** The start: shows the More tab. */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment()).commit();
        }
    }
}
