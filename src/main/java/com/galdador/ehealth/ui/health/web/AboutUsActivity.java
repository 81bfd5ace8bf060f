package com.galdador.ehealth.ui.health.web;

import com.galdador.ehealth.ui.base.BaseActivity;

/** Placeholder: this screen belongs to the rest of the app; the manifest gives its title. */
public class AboutUsActivity extends BaseActivity {
}
