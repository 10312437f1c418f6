/*
 * Connects MeFragment to its inflated layout. The constructor looks up eleven views in source,
 * stores two of them in the fragment's fields and gives each one a listener. unbind undoes all of
 * this and allows only one successful call. Each view is kept in its own field so that unbind can
 * remove its listener later. The constructor must run on a layout that contains every id, because
 * any missing view makes the lookup fail.
 */
package com.quatetec.edu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetec.edu.R;
import com.qingchen.lib.widget.CircleImageView;

/**
 * Binds the header name and image, and routes clicks on eleven views to MeFragment.onClick. The
 * name and image are both fields and click targets.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are active; unbind uses it to detect a second call.
   */
  private MeFragment target;

  /**
   * This and the ten fields below hold the click-bound views only so unbind can detach their
   * listeners.
   */
  private View view7f090311;

  private View view7f09030f;

  private View view7f090313;

  private View view7f090318;

  private View view7f09031e;

  private View view7f09031a;

  private View view7f09031b;

  private View view7f09031c;

  private View view7f09031d;

  private View view7f090317;

  private View view7f090319;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error. castView then checks that the view really is a TextView before it is
    // assigned.
    view = Utils.findRequiredView(source, R.id.me_head_name, "field 'headNameTv' and method 'onClick'");
    target.headNameTv = Utils.castView(view, R.id.me_head_name, "field 'headNameTv'", TextView.class);
    view7f090311 = view;
    // The debouncing wrapper filters rapid repeat taps before they reach target.onClick. The
    // clicked view is passed on, so the fragment tells the actions apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_head_image, "field 'headImg' and method 'onClick'");
    // The header image is cast to CircleImageView in the same way, and it also receives the shared
    // click handler.
    target.headImg = Utils.castView(view, R.id.me_head_image, "field 'headImg'", CircleImageView.class);
    view7f09030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view and the eight after it are bound only for clicks, so the fragment gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.me_update_info_img, "method 'onClick'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_class_history_rl, "method 'onClick'");
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_study_card_rl, "method 'onClick'");
    view7f09031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mine_coupons_rl, "method 'onClick'");
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_rl, "method 'onClick'");
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_system_address_rl, "method 'onClick'");
    view7f09031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_system_message_rl, "method 'onClick'");
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_contact_teacher_rl, "method 'onClick'");
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_rl, "method 'onClick'");
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears the field first, so any later unbind call hits the
    // exception instead of running twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views of a layout that has been torn
    // down.
    target.headNameTv = null;
    target.headImg = null;

    // Removing each listener means a view that is kept alive elsewhere no longer calls back into
    // the fragment.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f09030f.setOnClickListener(null);
    view7f09030f = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
