package com.galdador.model;

/** The session that signing in opens; its key names it in later calls. */
public class TSessionLog {
    private String SYSV_KY;

    public String getSYSV_KY() {
        return SYSV_KY;
    }
}
