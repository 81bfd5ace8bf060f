package com.galdador.ehealth.ui.more.chat;

import com.galdador.ehealth.ui.base.BaseActivity;

/** Placeholder: this screen belongs to the rest of the app; the manifest gives its title. */
public class ChatListActivity extends BaseActivity {
}
