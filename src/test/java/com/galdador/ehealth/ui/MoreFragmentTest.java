/*
 * Tests the More tab that MainActivity hosts. It checks which rows show for a given compID, module
 * list and stored account status, where each row leads, logout against the server stub, turning
 * fingerprint login on and off, and the update check. Each signIn replaces the AppConfig, so the
 * screen is opened again afterwards to pick up the new config.
 */
package com.galdador.ehealth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galdador.ehealth.R;
import com.galdador.ehealth.ServerTest;
import com.galdador.ehealth.ui.health.report.ReportAccountListActivity;
import com.galdador.ehealth.ui.main.MainActivity;
import com.galdador.ehealth.ui.more.AboutActivity;
import com.galdador.ehealth.ui.more.HelpActivity;
import com.galdador.ehealth.ui.more.RelationUsActivity;
import com.galdador.ehealth.ui.more.chat.ChatListActivity;
import com.galdador.ehealth.ui.user.ChangePasswordActivity;
import com.galdador.ehealth.ui.user.LoginActivity;
import com.galdador.ehealth.ui.user.LogoutActivity;
import com.galdador.ehealth.ui.user.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

public class MoreFragmentTest extends ServerTest {
    /**
     * A full sign-in: a session key for server calls, the user fields that fingerprint login
     * stores, and no modules.
     */
    private static final String USER = "{compID:'C000023',log:{SYSV_KY:'KY1001'},user_2:{USUS_ID:'zhangsan',USUS_PWD:'zs123456'},healthModules:[]}";

    /**
     * Not valid JSON on its own; it is spliced into a config object to give the company the report
     * module.
     */
    private static final String REPORT = "healthModules:[{ANDROID_CLASS:'com.galdador.ehealth.ui.health.report.ReportListActivity'}]";

    private MainActivity main;

    /**
     * Each call creates a fresh MainActivity, so the rows are laid out from the config current at
     * that moment.
     */
    private MainActivity open() {
        return main = Robolectric.setupActivity(MainActivity.class);
    }

    private boolean shown(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void rowsFollowCompanyModulesAndAccountStatus() {
        open();
        // Before any sign-in, the config is the default one built from the comp_id resource.
        assertTrue(shown(R.id.reChangePwd) && shown(R.id.reChat) && shown(R.id.rePrivacy));
        assertFalse(shown(R.id.reReportAccount) || shown(R.id.reUs));
        // The modules are empty, so the rows hidden here depend on compID alone.
        signIn("{compID:'PH',healthModules:[]}");
        open();
        assertFalse(shown(R.id.reChangePwd) || shown(R.id.reChat) || shown(R.id.rePrivacy));
        signIn("{compID:'C000023'," + REPORT + "}");
        open();
        assertTrue(shown(R.id.reReportAccount));
        // For this compID the report module does not bring its row, and the reUs row shows
        // instead.
        signIn("{compID:'C000006_SH'," + REPORT + "}");
        open();
        assertTrue(shown(R.id.reUs) && !shown(R.id.reReportAccount));
        signIn("{compID:'C000059'," + REPORT + "}");
        open();
        assertFalse(shown(R.id.reReportAccount));
        // This config stays in force below, so only the stored flag changes between the two opens.
        signIn("{compID:'C000040'," + REPORT + "}");
        open();
        assertFalse(shown(R.id.reReportAccount));
        // commit writes synchronously, so the next open reads ACCT_STS as true under the key that
        // AppReference.getACCT_STS reads.
        app.getSharedPreferences("reference", 0).edit().putBoolean("ACCT_STS", true).commit();
        open();
        assertTrue(shown(R.id.reReportAccount));
    }

    @Test
    public void privacyRowOpensThePolicyPage() {
        click(open().findViewById(R.id.rePrivacy));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8089/Files/confer/C000050/TPYYSV1.html", intent.getStringExtra("URL"));
        // Builds the page from the very intent the row sent, to check its title and what it loads.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("隐私政策", page.getActionBar().getTitle());
        // WebViewActivity makes the WebView its whole content view, so it is the only child of
        // android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(intent.getStringExtra("URL"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void logoutEndsTheSessionOnceAndOpensLogin() throws Exception {
        // With no session, the test expects LoginActivity to start without waiting for any server
        // answer.
        click(open().findViewById(R.id.btnLogout));
        assertEquals(LoginActivity.class.getName(), nextStarted(main));

        signIn(USER);
        click(open().findViewById(R.id.btnLogout));
        // With a session, logout waits on the server, and the screen finishing marks that the
        // answer arrived.
        await(() -> main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        // A successful logout resets the config, so no session remains.
        assertNull(app.getLog());

        signIn(USER);
        // Signing in again reuses the same session key, and the test expects this second logout to
        // end in the expired-session toast, with no finish and no new screen.
        click(open().findViewById(R.id.btnLogout));
        await(() -> "会话已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
        assertNull(nextStarted(main));
    }

    @Test
    public void rowsOpenTheirScreens() {
        open();
        click(main.findViewById(R.id.reChangePwd));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        // The change-password row sends these two flags as extras, and the chat row below sends
        // type ALL.
        assertEquals("Y", intent.getStringExtra("requiredLogin"));
        assertEquals("N", intent.getStringExtra("checkFunction"));
        click(main.findViewById(R.id.reChat));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ALL", intent.getStringExtra("type"));
        click(main.findViewById(R.id.reAbout));
        assertEquals(AboutActivity.class.getName(), nextStarted(main));
        click(main.findViewById(R.id.reUs));
        assertEquals(RelationUsActivity.class.getName(), nextStarted(main));
        click(main.findViewById(R.id.reHelp));
        assertEquals(HelpActivity.class.getName(), nextStarted(main));
        click(main.findViewById(R.id.reReportAccount));
        assertEquals(ReportAccountListActivity.class.getName(), nextStarted(main));
        click(main.findViewById(R.id.reLogout));
        assertEquals(LogoutActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void fingerprintLoginTurnsOnAndOffOnlyWithALockScreen() {
        // Sets up fingerprint hardware with one enrolled print and a secure lock screen, the state
        // in which the row offers fingerprint login.
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        signIn(USER);
        SharedPreferences stored = app.getSharedPreferences("reference", 0);
        click(open().findViewById(R.id.fingerPrint));
        // Confirming the prompt stores the flag together with the signed-in user's id and
        // password.
        assertEquals("使用指纹登录账户：zhangsan ?", answerLatestDialog());
        assertTrue(stored.getBoolean("LoginByFigurePrint", false));
        assertEquals("zhangsan", stored.getString("FigurePrintUserID", null));
        assertEquals("zs123456", stored.getString("FigurePrintUserPWD", null));
        click(main.findViewById(R.id.fingerPrint));
        assertEquals("指纹登录已开启，确定关闭 ？", answerLatestDialog());
        // The default of true proves that false was actually written.
        assertFalse(stored.getBoolean("LoginByFigurePrint", true));

        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(false);
        // Once the lock screen is not secure, the row answers with a toast.
        click(main.findViewById(R.id.fingerPrint));
        assertEquals("您还未设置锁屏，请先设置锁屏并添加一个指纹", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckOffersANewerVersionElseSaysUpToDate() throws Exception {
        click(open().findViewById(R.id.reUpdate));
        // ProgressDialog is itself an AlertDialog, so the latest dialog stays the loading one
        // until the version alert is shown.
        await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // The message is the server's VERSION_DESC, and accepting it starts the download intent
        // checked below.
        assertEquals("修复已知问题", answerLatestDialog());
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:8089/download/ehealth-2.apk", download.getDataString());

        // Installed code 2 matches what the stub offers, so the second check is not newer; the
        // expected toast shows that the row passes showLatest as true.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        click(main.findViewById(R.id.reUpdate));
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Accepts the latest dialog and gives its message. */
    private static String answerLatestDialog() {
        // Robolectric keeps the latest shown AlertDialog, and its message can still be read after
        // the click dismisses it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return shadowOf(dialog).getMessage().toString();
    }
}
