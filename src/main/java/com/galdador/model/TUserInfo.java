/*
 * Holds a user's id and password as Gson fills them from the sign-in JSON.
 */
package com.galdador.model;

/** The signed-in user. */
public class TUserInfo {
    private String USUS_ID;
    private String USUS_PWD;

    public String getUSUS_ID() {
        return USUS_ID;
    }

    public String getUSUS_PWD() {
        return USUS_PWD;
    }
}
