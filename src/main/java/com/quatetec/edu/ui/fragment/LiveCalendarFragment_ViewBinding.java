/*
 * Binds LiveCalendarFragment to its layout. It assigns eight view fields by id and wires three
 * views to the fragment's single onClick: the left and right arrows and the view with id
 * live_calendar_login_submit_tv. References to those three views are kept so that unbind, which
 * may run only once, can null every field and remove every listener.
 */
package com.quatetec.edu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.quatetec.edu.R;

public class LiveCalendarFragment_ViewBinding implements Unbinder {
  private LiveCalendarFragment target;

  /**
   * The three fields hold the clickable views only so unbind can reach their listeners.
   */
  private View view7f0904a4;

  private View view7f0904a9;

  private View view7f0904a5;

  public LiveCalendarFragment_ViewBinding(final LiveCalendarFragment target, View source) {
    this.target = target;

    target.yearTv = Utils.findRequiredViewAsType(source, R.id.live_calendar_year_month_tv, "field 'yearTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click. castView checks that the found view is an
    // ImageView, and the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.live_calendar_left_tv, "field 'leftImg' and method 'onClick'");
    target.leftImg = Utils.castView(view, R.id.live_calendar_left_tv, "field 'leftImg'", ImageView.class);
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same pattern as the left arrow: one lookup, a checked cast into rightImg, and a debounced
    // click routed to onClick.
    view = Utils.findRequiredView(source, R.id.live_calendar_right_tv, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.live_calendar_right_tv, "field 'rightImg'", ImageView.class);
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each of these lookups throws if the id is missing or the type differs, so the layout must
    // hold all of them.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.live_calendar_calendar_view, "field 'calendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_calendar_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.noLoginLl = Utils.findRequiredViewAsType(source, R.id.live_calendar_no_data_ll, "field 'noLoginLl'", LinearLayout.class);
    target.allLl = Utils.findRequiredViewAsType(source, R.id.live_calendar_all_ll, "field 'allLl'", LinearLayout.class);
    target.noClassTv = Utils.findRequiredViewAsType(source, R.id.live_calendar_recycler_view_no_class_tv, "field 'noClassTv'", TextView.class);
    // This view has no field in the fragment. It is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.live_calendar_login_submit_tv, "method 'onClick'");
    view7f0904a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LiveCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbinding.
    target.yearTv = null;
    target.leftImg = null;
    target.rightImg = null;
    target.calendarView = null;
    target.mRecyclerView = null;
    target.noLoginLl = null;
    target.allLl = null;
    target.noClassTv = null;

    // Listeners are removed through the stored references, since the fragment's own fields are
    // already cleared.
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f0904a5.setOnClickListener(null);
    view7f0904a5 = null;
  }
}
