/*
 * Connects MoreFragment's annotated click handlers to its layout. The constructor finds each
 * required view by ID, keeps it in a field and sets a debouncing listener that calls the matching
 * fragment method. unbind removes those listeners and clears every reference, and it may be called
 * only once per instance.
 */
package com.galdador.ehealth.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdador.ehealth.R;

/**
 * target is the fragment that receives the clicks. Once unbind has run, target is null.
 */
public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  protected T target;

  /**
   * Each view field holds the view found for one ID, so that unbind can detach its listener later.
   */
  private View view2131690182;

  private View view2131689974;

  private View view2131690189;

  private View view2131690184;

  private View view2131690185;

  private View view2131690183;

  private View view2131690186;

  private View view2131690190;

  private View view2131690191;

  /**
   * Utils.findRequiredView fails when an ID is missing from source. The quoted method name is used
   * in its error message, so every listed view must exist in the layout.
   */
  public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reChangePwd, "method 'changePwd'");
    view2131690182 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and then calls doClick, which forwards
    // the clicked view to the fragment method. The same pattern repeats for each of the nine
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'logout'");
    view2131689974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reAbout, "method 'showAbout'");
    view2131690189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUs, "method 'showRelationWays'");
    view2131690184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRelationWays(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reChat, "method 'showChat'");
    view2131690185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reHelp, "method 'showHelp'");
    view2131690183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHelp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reReportAccount, "method 'showReportAccount'");
    view2131690186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showReportAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fingerPrint, "method 'fingerPrint'");
    view2131690190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fingerPrint(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reUpdate, "method 'update'");
    view2131690191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
  }

  /**
   * After unbind the views no longer call back into the fragment, and a second call is rejected.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound-state flag, so a null target means the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is set to null before its field is cleared. Otherwise the view would still
    // hold a listener that references the fragment.
    view2131690182.setOnClickListener(null);
    view2131690182 = null;
    view2131689974.setOnClickListener(null);
    view2131689974 = null;
    view2131690189.setOnClickListener(null);
    view2131690189 = null;
    view2131690184.setOnClickListener(null);
    view2131690184 = null;
    view2131690185.setOnClickListener(null);
    view2131690185 = null;
    view2131690183.setOnClickListener(null);
    view2131690183 = null;
    view2131690186.setOnClickListener(null);
    view2131690186 = null;
    view2131690190.setOnClickListener(null);
    view2131690190 = null;
    view2131690191.setOnClickListener(null);
    view2131690191 = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
