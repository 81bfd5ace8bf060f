/*
 * Connects MagazineTypeActivity's fields to its layout and routes clicks on the search button to
 * search(). The constructor looks up the list and the keyword field and attaches a debounced click
 * listener. unbind() later clears those fields and removes the listener. A second unbind on the
 * same instance throws.
 */
package com.galdador.ehealth.ui.health.magazine;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;
import com.galdador.view.EditTextWithDelete;

public class MagazineTypeActivity_ViewBinding<T extends MagazineTypeActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the search button so that unbind can detach its click listener.
     */
    private View view2131689979;

    public MagazineTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout or has a different view
        // type; the quoted text names the field in that error.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list1, "field 'listView'", ListView.class);
        target.txtKeyword = Utils.findRequiredViewAsType(source, R.id.txtKeyword, "field 'txtKeyword'", EditTextWithDelete.class);
        view = Utils.findRequiredView(source, R.id.searchBtn, "method 'search'");
        view2131689979 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so fast taps do not start several
        // search screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.search(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call fails here instead of
        // dereferencing cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.txtKeyword = null;

        view2131689979.setOnClickListener(null);
        view2131689979 = null;

        this.target = null;
    }
}
