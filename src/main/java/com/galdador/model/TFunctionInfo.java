package com.galdador.model;

/** A health module the company offers, named by the screen that opens it. */
public class TFunctionInfo {
    private String ANDROID_CLASS;

    public String getANDROID_CLASS() {
        return ANDROID_CLASS;
    }
}
