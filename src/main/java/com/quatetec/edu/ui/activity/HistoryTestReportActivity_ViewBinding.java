/*
 * Attaches HistoryTestReportActivity's progress bar, score text, question grid and time text to
 * its fields, and sends clicks on the view-analysis and practise-again buttons to its doClick.
 * unbind releases all of it once. Both button views are held only in listener fields, because the
 * activity keeps no field for them.
 */
package com.quatetec.edu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetec.edu.R;
import com.qingchen.lib.widget.SemicircleProgressBar;

public class HistoryTestReportActivity_ViewBinding implements Unbinder {
  private HistoryTestReportActivity target;

  private View view2131296733;

  private View view2131296469;

  public HistoryTestReportActivity_ViewBinding(HistoryTestReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryTestReportActivity_ViewBinding(final HistoryTestReportActivity target, View source
      ) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.history_test_report_question_progressbar, "field 'progressBar'", SemicircleProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.history_test_report_question_tv_progress, "field 'tvProgress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_test_report_case_analysis_ry, "field 'mRecyclerView'", RecyclerView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.history_test_report_question_do_time_tv, "field 'timeTv'", TextView.class);
    // The lookup fails if the id is missing from source. The view is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.history_test_report_check_the_parsing_tv, "method 'doClick'");
    view2131296733 = view;
    // Both listeners forward to doClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_test_report_again_practice_tv, "method 'doClick'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryTestReportActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvProgress = null;
    target.mRecyclerView = null;
    target.timeTv = null;

    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
