package com.galdador.model;

import java.io.Serializable;

/** A magazine type as the server lists it; it travels to the magazine list in an Intent. */
public class MagazineType implements Serializable {
    private String TYPE_ID;
    private String TYPE_NAME;

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }
}
