package com.galdador.model;

/** The newest version of the app that the server offers. */
public class TVersionInfo {
    private int VERSION_CODE;
    private String VERSION_DESC;
    private String DOWNLOAD_URL;

    public int getVERSION_CODE() {
        return VERSION_CODE;
    }

    public String getVERSION_DESC() {
        return VERSION_DESC;
    }

    public String getDOWNLOAD_URL() {
        return DOWNLOAD_URL;
    }
}
