package com.galdador.ehealth.ui.health.magazine;

import com.galdador.ehealth.ui.base.BaseActivity;

/** Placeholder: this screen belongs to the rest of the app; the manifest gives its title. */
public class MagazineSearchActivity extends BaseActivity {
}
