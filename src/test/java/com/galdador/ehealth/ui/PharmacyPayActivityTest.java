/*
 * Robolectric tests of PharmacyPayActivity in which each test first signs in through open, with a
 * company ID and a session key, and then starts the activity. The tests check the balance after
 * loading and after a refresh, the toast for a session key the server does not know, the label and
 * info visibility set by each company ID, and the screen each link starts.
 */
package com.galdador.ehealth.ui;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ServerTest;
import com.galdador.ehealth.ui.health.pharmacy.PharmaciesActivity;
import com.galdador.ehealth.ui.health.pharmacy.PharmacyDescActivity;
import com.galdador.ehealth.ui.health.pharmacy.PharmacyPayActivity;
import com.galdador.ehealth.ui.health.pharmacy.TradeListActivity;
import com.galdador.ehealth.ui.health.pharmacy.TransListActivity;
import com.galdador.ehealth.ui.health.web.AboutUsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PharmacyPayActivityTest extends ServerTest {
    private PharmacyPayActivity open(String compID, String sessionKey) {
        // compID and sessionKey are pasted unescaped into a single-quoted JSON literal, so neither
        // may contain a single quote.
        signIn("{compID:'" + compID + "',log:{SYSV_KY:'" + sessionKey + "'}}");
        // The sign-in must come first so that the activity starts with this user's company ID and
        // session key.
        return Robolectric.setupActivity(PharmacyPayActivity.class);
    }

    @Test
    public void showsTheSessionUsersBalanceAgainOnRefresh() throws Exception {
        PharmacyPayActivity activity = open("C000023", "KY1002");
        TextView fund = activity.findViewById(R.id.txtFund);
        await(() -> fund.getText().toString().equals("1200.00"));
        // Clearing the text means the next await can pass only if the refresh writes the balance
        // again; otherwise it would pass at once on the old value.
        fund.setText("");
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        // Reads the listener stored in SwipeRefreshLayout's private mListener field by reflection
        // and calls onRefresh on it, as a pull-down would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        await(() -> fund.getText().toString().equals("1200.00"));
    }

    @Test
    public void anUnknownSessionIsRefusedWithTheServersDescription() throws Exception {
        open("C000023", "NO_SUCH_KEY");
        // This is the resultDesc the server stub sends, with resultCode 1, for any SYSV_KY that is
        // not among its sessions.
        await(() -> "会话已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void companyRulesSetTheLabelAndInfo() {
        // Only the C000012_FH company shows tv_info; the other two hide it and differ only in the
        // label.
        assertRules("C000012_FH", "药房购药剩余保额(元):", View.VISIBLE);
        assertRules("C000012_ZH", "当年剩余保额(元):", View.GONE);
        assertRules("C000023", "账户余额(元):", View.GONE);
    }

    /**
     * Each call opens a new activity with session KY1001, so one rule's check cannot affect the
     * next.
     */
    private void assertRules(String compID, String label, int infoVisibility) {
        PharmacyPayActivity activity = open(compID, "KY1001");
        assertEquals("药房直付", activity.getActionBar().getTitle());
        assertEquals(label, ((TextView) activity.findViewById(R.id.txtYueComment)).getText().toString());
        assertEquals(infoVisibility, activity.findViewById(R.id.tv_info).getVisibility());
    }

    @Test
    public void linksOpenTheirScreens() {
        PharmacyPayActivity activity = open("C000012_FH", "KY1001");
        click(activity.findViewById(R.id.PharmacyDesc));
        assertEquals(PharmacyDescActivity.class.getName(), nextStarted(activity));
        click(activity.findViewById(R.id.queryTrans));
        assertEquals(TradeListActivity.class.getName(), nextStarted(activity));
        click(activity.findViewById(R.id.allPharmacy));
        assertEquals(PharmaciesActivity.class.getName(), nextStarted(activity));
        click(activity.findViewById(R.id.PharmacyPhone));
        assertEquals(AboutUsActivity.class.getName(), nextStarted(activity));

        // The same queryTrans view starts TransListActivity here, unlike TradeListActivity for
        // C000012_FH, so its target depends on the company ID.
        activity = open("C000012_ZH", "KY1001");
        click(activity.findViewById(R.id.queryTrans));
        assertEquals(TransListActivity.class.getName(), nextStarted(activity));
    }
}
