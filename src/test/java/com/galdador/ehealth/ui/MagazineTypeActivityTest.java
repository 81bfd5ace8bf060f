/*
 * Drives the magazine type screen against the server stub. It covers the list of types, opening a
 * type's magazines, the three ways to start a search, and the keyword field's clear icon.
 */
package com.galdador.ehealth.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ServerTest;
import com.galdador.ehealth.ui.health.magazine.MagazineListActivity;
import com.galdador.ehealth.ui.health.magazine.MagazineSearchActivity;
import com.galdador.ehealth.ui.health.magazine.MagazineTypeActivity;
import com.galdador.model.MagazineType;
import com.galdador.view.EditTextWithDelete;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MagazineTypeActivityTest extends ServerTest {
    private MagazineTypeActivity activity;

    @Before
    public void open() {
        // setupActivity takes the screen through create, start and resume before any test step
        // runs.
        activity = Robolectric.setupActivity(MagazineTypeActivity.class);
    }

    @Test
    public void listsTheServersTypes() throws Exception {
        assertEquals("健康期刊", activity.getActionBar().getTitle());
        ListView list = activity.findViewById(R.id.list1);
        // The types come back from the stub asynchronously, so the test lets the main looper run
        // until the adapter is set.
        await(() -> list.getAdapter() != null);
        assertEquals(3, list.getCount());
        // The stub supplies three types, and the row at index 2 shows the third name.
        assertEquals("慢病管理", ((TextView) list.getAdapter().getView(2, null, list)).getText().toString());
    }

    @Test
    public void tappingATypeOpensItsMagazines() throws Exception {
        ListView list = activity.findViewById(R.id.list1);
        await(() -> list.getAdapter() != null);
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagazineListActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped type travels whole, as the Serializable extra named type.
        assertEquals("运动健身", ((MagazineType) intent.getSerializableExtra("type")).getTYPE_NAME());
    }

    @Test
    public void searchActionEnterAndButtonOpenTheSearchAndTheIconClears() {
        EditTextWithDelete keyword = activity.findViewById(R.id.txtKeyword);
        // The search action fires even with an empty field and passes an empty keyword.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertSearched("");
        keyword.setText("感冒");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertSearched("感冒");
        click(activity.findViewById(R.id.searchBtn));
        assertSearched("感冒");

        // The icon shows only while the field has focus and text, so focus is needed before the
        // tap.
        keyword.requestFocus();
        keyword.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, keyword.getWidth() - 1, 1, 0));
        assertEquals("", keyword.getText().toString());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks one new start.
     */
    private void assertSearched(String keyword) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MagazineSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(keyword, intent.getStringExtra("keyword"));
    }
}
