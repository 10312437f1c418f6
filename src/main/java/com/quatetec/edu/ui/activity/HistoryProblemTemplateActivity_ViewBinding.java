/*
 * Connects the views of HistoryProblemTemplateActivity's layout to its fields and sends clicks on
 * five of them to its onClick, then undoes both in unbind. The constructor looks up each view by
 * id under the source view and casts it wherever the activity keeps a field. Every clickable view
 * is also stored in its own view field, so unbind can detach its listener later. unbind may run
 * only once; a second call throws because target is already null.
 */
package com.quatetec.edu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetec.edu.R;
import com.quatetec.edu.widget.ForbidSlideViewPager;

public class HistoryProblemTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private HistoryProblemTemplateActivity target;

  private View view2131296498;

  private View view2131296634;

  private View view2131296636;

  private View view2131296733;

  private View view2131296747;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's current content.
   */
  public HistoryProblemTemplateActivity_ViewBinding(HistoryProblemTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryProblemTemplateActivity_ViewBinding(final HistoryProblemTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is absent from source;
    // the lookup fails rather than returning null.
    view = Utils.findRequiredView(source, R.id.history_sample_template_back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.history_sample_template_back_img, "field 'backImg'", ImageView.class);
    view2131296498 = view;
    // Every listener forwards to the same target.onClick, so that method must tell the views apart
    // by id. DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.history_sample_template_view_pager, "field 'mViewPager'", ForbidSlideViewPager.class);
    target.markTv = Utils.findRequiredViewAsType(source, R.id.history_sample_template_bottom_mark_tv, "field 'markTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.history_sample_template_collection_img, "field 'collectImg' and method 'onClick'");
    target.collectImg = Utils.castView(view, R.id.history_sample_template_collection_img, "field 'collectImg'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_sample_template_tag_flag_img, "field 'tagFlagImg' and method 'onClick'");
    target.tagFlagImg = Utils.castView(view, R.id.history_sample_template_tag_flag_img, "field 'tagFlagImg'", ImageView.class);
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTimerText = Utils.findRequiredViewAsType(source, R.id.history_sample_template_time_tv, "field 'mTimerText'", TextView.class);
    // The submit and answer-sheet views get a click listener but no activity field, so only their
    // listener fields hold them.
    view = Utils.findRequiredView(source, R.id.history_sample_template_submit_paper_tv, "method 'onClick'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_sample_template_sheet_img, "method 'onClick'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryProblemTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.mViewPager = null;
    target.markTv = null;
    target.collectImg = null;
    target.tagFlagImg = null;
    target.mTimerText = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
