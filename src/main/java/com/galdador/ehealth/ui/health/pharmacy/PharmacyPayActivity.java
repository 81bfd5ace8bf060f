/*
 * Shows the remaining balance of a pharmacy direct-pay account and links to related pharmacy
 * screens. onCreate sets the balance label from the company ID and shows tvInfo only for
 * "C000012_FH". It wires pull-to-refresh to loadData and starts a first load with the spinner
 * shown. loadData queries the account through AppApi, writes the total into txtFund, and stops the
 * spinner when the request completes or fails. The transaction button opens TradeListActivity for
 * "C000012_FH" and TransListActivity for any other company.
 */
package com.galdador.ehealth.ui.health.pharmacy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.ehealth.ui.health.web.AboutUsActivity;
import com.galdador.model.Pharmacy.TpyAccount;

public class PharmacyPayActivity extends BaseActivity {

    @BindView(R.id.txtFund)TextView txtFund;

    /**
     * Bound through an optional lookup, so this field may be null when the layout has no tv_info
     * view.
     */
    @Nullable
    @BindView(R.id.tv_info)TextView tvInfo;


    @BindView(R.id.txtYueComment)TextView txtYueComment;

    @BindView(R.id.queryTrans)
    RelativeLayout queryTrans;

    @BindView(R.id.PharmacyDesc)
    RelativeLayout nearbyPharmacy;

    @BindView(R.id.allPharmacy)
    RelativeLayout allPharmacy;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_pharmacy_pay, "药房直付");
        ButterKnife.bind(this);
        // For "C000012_FH" the label names the pharmacy purchase balance and the info text is
        // shown. For "C000012_ZH" it names the current year's balance. Any other ID keeps the
        // layout's own label.
        if ("C000012_FH".equals(appContext.getCompID())) {
            txtYueComment.setText("药房购药剩余保额(元):");
            tvInfo.setVisibility(View.VISIBLE);
        } else if ("C000012_ZH".equals(appContext.getCompID())) {
            txtYueComment.setText("当年剩余保额(元):");
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Posting defers the call until the view is attached and laid out, so the spinner shown
        // for the first load is visible.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });
    }

    private void loadData(){
        AppApi.getInstance().queryTpyAccount(new LoadingSubscriber<TpyAccount>(PharmacyPayActivity.this) {
            @Override
            public void onNext(TpyAccount account) {
                txtFund.setText(account.getTotal());
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stopping the spinner in both onCompleted and onError means it clears whether the
                // query succeeds or fails, so the user can pull again.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.PharmacyDesc)
    public void goMap(View view){
        Intent intent = new Intent(PharmacyPayActivity.this,PharmacyDescActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.queryTrans)
    public void goTrans(View view){
        // The transaction list screen depends on the company: "C000012_FH" opens
        // TradeListActivity, and every other ID, including null, opens TransListActivity.
        if ("C000012_FH".equals(appContext.getCompID())) {
            Intent intent = new Intent(PharmacyPayActivity.this, TradeListActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(PharmacyPayActivity.this, TransListActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.allPharmacy)
    public void goPharmacies(View view){
        Intent intent = new Intent(PharmacyPayActivity.this, PharmaciesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.PharmacyPhone)
    public void goPharmacyPhone(View view){
        Intent intent = new Intent(PharmacyPayActivity.this,AboutUsActivity.class);
        startActivity(intent);
    }

}
