/*
 * Holds the process-wide application instance, the current sign-in config and the stored
 * preferences. The getters read through the config, which onCreate makes non-null from the start.
 */
package com.galdador.ehealth.app;

import android.app.Application;

import com.galdador.ehealth.R;
import com.galdador.model.TFunctionInfo;
import com.galdador.model.TSessionLog;
import com.galdador.model.TUserInfo;

import java.util.List;

/** The application: the signed-in state and the settings. */
public class AppContext extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static AppContext instance;

    private AppConfig appConfig;

    private AppReference reference;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        reference = new AppReference(this);
        setAppConfig(null);
    }

    /** Signing in hands its config here; null (logout) goes back to the company's start config. */
    public void setAppConfig(AppConfig appConfig) {
        // Replacing the whole object drops the session, user and modules together, so getLog
        // returns null after a logout.
        this.appConfig = appConfig != null ? appConfig : new AppConfig(getString(R.string.comp_id));
    }

    public String getCompID() {
        return appConfig.compID;
    }

    public TSessionLog getLog() {
        return appConfig.log;
    }

    public TUserInfo getUser_2() {
        return appConfig.user_2;
    }

    public List<TFunctionInfo> getHealthModules() {
        return appConfig.healthModules;
    }

    public AppReference getReference() {
        return reference;
    }

    public String getHttpUrl() {
        // The tests' ServerTest starts its server on this URL's port.
        return getString(R.string.http_url);
    }
}
