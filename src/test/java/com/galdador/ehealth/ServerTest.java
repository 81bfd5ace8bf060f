package com.galdador.ehealth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galdador.ehealth.app.AppConfig;
import com.galdador.ehealth.app.AppContext;
import com.google.gson.Gson;

import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerStub;

/** Starts the server stand-in of stubs/ where the app's setting points, afresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected AppContext app;

    private ServerStub server;

    @Before
    public void startServer() throws Exception {
        app = (AppContext) RuntimeEnvironment.getApplication();
        server = new ServerStub(URI.create(app.getHttpUrl()).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in the way the server's JSON would, e.g. {compID:'C000023',log:{SYSV_KY:'KY1001'}}. */
    protected void signIn(String json) {
        app.setAppConfig(new Gson().fromJson(json, AppConfig.class));
    }

    /** Runs the main looper until done holds, while the server call runs on its own thread. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Clicks and lets ButterKnife's debouncer take the next click. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
