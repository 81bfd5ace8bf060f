package com.galdador.ehealth.app;

import com.galdador.model.TFunctionInfo;
import com.galdador.model.TSessionLog;
import com.galdador.model.TUserInfo;

import java.util.ArrayList;
import java.util.List;

/** What signing in hands the app, as the server's JSON builds it. */
public class AppConfig {
    String compID;
    TSessionLog log;
    TUserInfo user_2;
    List<TFunctionInfo> healthModules = new ArrayList<>();

    /** The company's config before any sign-in: no session, no user, no modules. */
    AppConfig(String compID) {
        this.compID = compID;
    }
}
