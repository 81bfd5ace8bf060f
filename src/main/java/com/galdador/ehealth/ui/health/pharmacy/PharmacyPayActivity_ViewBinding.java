/*
 * Connects PharmacyPayActivity's fields to its layout and routes clicks to its handlers. Three
 * rows serve both as fields and as click sources: the transaction query, pharmacy description and
 * all-pharmacies rows. The phone row only gets a listener. tv_info is looked up as optional, and
 * every other view is required. unbind() nulls every bound field, removes all four listeners and
 * marks the binding cleared.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

public class PharmacyPayActivity_ViewBinding<T extends PharmacyPayActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields keep each clicked view so that unbind can remove its listener even after
     * the target's own fields are nulled.
     */
    private View view2131690044;

    private View view2131690042;

    private View view2131690045;

    private View view2131690043;

    public PharmacyPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.txtFund = Utils.findRequiredViewAsType(source, R.id.txtFund, "field 'txtFund'", TextView.class);
        target.txtYueComment = Utils.findRequiredViewAsType(source, R.id.txtYueComment, "field 'txtYueComment'", TextView.class);
        // One lookup serves both the field and the listener. castView then checks the view is a
        // RelativeLayout and reports it under the field name if not.
        view = Utils.findRequiredView(source, R.id.queryTrans, "field 'queryTrans' and method 'goTrans'");
        target.queryTrans = Utils.castView(view, R.id.queryTrans, "field 'queryTrans'", RelativeLayout.class);
        view2131690044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goTrans(clickedView);
            }
        });
        // The PharmacyDesc id is bound to the field nearbyPharmacy and its clicks go to goMap.
        view = Utils.findRequiredView(source, R.id.PharmacyDesc, "field 'nearbyPharmacy' and method 'goMap'");
        target.nearbyPharmacy = Utils.castView(view, R.id.PharmacyDesc, "field 'nearbyPharmacy'", RelativeLayout.class);
        view2131690042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goMap(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.allPharmacy, "field 'allPharmacy' and method 'goPharmacies'");
        target.allPharmacy = Utils.castView(view, R.id.allPharmacy, "field 'allPharmacy'", RelativeLayout.class);
        view2131690043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goPharmacies(clickedView);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Unlike the other lookups, this one returns null instead of throwing when tv_info is
        // absent, matching the @Nullable field.
        target.tvInfo = Utils.findOptionalViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // PharmacyPhone has no field in the activity, so the view is kept here only to attach and
        // later remove its listener.
        view = Utils.findRequiredView(source, R.id.PharmacyPhone, "method 'goPharmacyPhone'");
        view2131690045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.goPharmacyPhone(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; after the first one, target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtFund = null;
        target.txtYueComment = null;
        target.queryTrans = null;
        target.nearbyPharmacy = null;
        target.allPharmacy = null;
        target.swipeRefreshLayout = null;
        target.tvInfo = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into an unbound activity.
        view2131690044.setOnClickListener(null);
        view2131690044 = null;
        view2131690042.setOnClickListener(null);
        view2131690042 = null;
        view2131690043.setOnClickListener(null);
        view2131690043 = null;
        view2131690045.setOnClickListener(null);
        view2131690045 = null;

        this.target = null;
    }
}
