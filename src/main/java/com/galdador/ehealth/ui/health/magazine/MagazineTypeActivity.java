/*
 * Shows the list of magazine types fetched from AppApi and lets the user open one type or search
 * by keyword. loadData's subscriber stores the result in dataList and builds the adapter and
 * item-click listener on the first delivery only. A click on an item sends the MagazineType at
 * that position to MagazineListActivity. Both the search button and the keyboard search action
 * send the current text of txtKeyword to MagazineSearchActivity as the "keyword" extra.
 */
package com.galdador.ehealth.ui.health.magazine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdador.ehealth.R;
import com.galdador.ehealth.adapter.MagazineTypeAdapter;
import com.galdador.ehealth.api.AppApi;
import com.galdador.ehealth.api.subscriber.LoadingSubscriber;
import com.galdador.ehealth.ui.base.BaseActivity;
import com.galdador.model.MagazineType;
import com.galdador.view.EditTextWithDelete;

import java.util.List;

public class MagazineTypeActivity extends BaseActivity {

    @BindView(R.id.list1)
    ListView listView;

    @BindView(R.id.txtKeyword)
    EditTextWithDelete txtKeyword;

    /**
     * Replaced by each delivered result; the item-click listener reads from this field at click
     * time, so positions map onto whatever list was stored last.
     */
    List<MagazineType> dataList;

    /**
     * Stays null until the first result arrives; a non-null value tells onNext to just refresh
     * rather than rebuild the adapter and listener.
     */
    MagazineTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_magazine_type_list, "健康期刊");
        ButterKnife.bind(this);
        // Runs right after binding, because the subscriber touches listView, which is only set by
        // ButterKnife.bind.
        loadData();
        txtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean handled = false;
                // IME actions usually arrive with a null KeyEvent, so the null check must come
                // before reading the key code; a hardware Enter key is accepted too.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Intent intent = new Intent(MagazineTypeActivity.this, MagazineSearchActivity.class);
                    intent.putExtra("keyword", txtKeyword.getText().toString());
                    startActivity(intent);
                    handled = true;
                }
                // Returning false for any other action leaves it to the default editor handling.
                return handled;
            }
        });
    }

    @OnClick(R.id.searchBtn)
    public void search(View view) {
        // Same target and extra as the keyboard search path, so both entry points behave the same;
        // an empty keyword is passed on as an empty string.
        Intent intent = new Intent(MagazineTypeActivity.this, MagazineSearchActivity.class);
        intent.putExtra("keyword", txtKeyword.getText().toString());
        startActivity(intent);
    }

    public void loadData() {
        AppApi.getInstance().getMagazineTypeList(new LoadingSubscriber<List<MagazineType>>(this) {
            @Override
            public void onNext(List<MagazineType> magazineTypes) {
                dataList = magazineTypes;
                // On the first result the adapter is created around dataList and attached; on
                // later results only notifyDataSetChanged is called.
                if (adapter == null) {
                    adapter = new MagazineTypeAdapter(MagazineTypeActivity.this, dataList);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(MagazineTypeActivity.this, MagazineListActivity.class);
                            // The chosen MagazineType is stored in the Intent as an extra, so it
                            // has to be Serializable or Parcelable.
                            intent.putExtra("type", dataList.get(i));
                            startActivity(intent);
                        }
                    });
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
