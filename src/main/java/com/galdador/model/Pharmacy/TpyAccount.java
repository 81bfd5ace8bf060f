package com.galdador.model.Pharmacy;

/** The pharmacy direct-pay account of the signed-in user. */
public class TpyAccount {
    private String total;

    public String getTotal() {
        return total;
    }
}
