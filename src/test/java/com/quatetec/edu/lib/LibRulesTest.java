package com.quatetec.edu.lib;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quatetec.edu.R;
import com.quatetec.edu.ui.adapter.JudgmentSelectAdapter;
import com.qingchen.lib.base.BaseActivity;
import com.qingchen.lib.base.RootView;
import com.qingchen.lib.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LibRulesTest {

    public static class A extends BaseActivity {
        final List<String> steps = new ArrayList<>();
        public int getRootLayoutId() { steps.add("layout"); return android.R.layout.simple_list_item_1; }
        public void initData() { steps.add("data:" + (mRootView != null)); }
        public void initView() { steps.add("view"); }
        public void setView() { steps.add("set"); }
        public void setListener() { steps.add("listener"); }
        RootView root() { return mRootView; }
    }

    @Test
    public void activityRunsStepsInOrderUnderTitleBarWhoseBackFinishes() {
        A a = Robolectric.setupActivity(A.class);
        assertEquals(Arrays.asList("layout", "data:true", "view", "set", "listener"), a.steps);
        RootView root = a.root();
        root.showTitle(R.string.lib_back);
        assertEquals("返回", root.getTitleView().getText().toString());
        assertTrue(root.getChildAt(1) instanceof TextView);
        View bar = root.getChildAt(0);
        ((ViewGroup) root.getTitleView().getParent()).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        root.hideTitleBar();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, root.getChildAt(1).getVisibility());
    }

    @Test
    public void phoneMaskAndDigits() {
        assertEquals("138****5678", StringUtil.hidePhoneNo("13812345678"));
        assertTrue(StringUtil.isNumeric("13812345678"));
        assertFalse(StringUtil.isNumeric("1381234567a"));
        assertFalse(StringUtil.isNumeric(""));
    }

    @Test
    public void wrapperOffsetsHeadersAndClickReportsPositionMinusOne() {
        A a = Robolectric.setupActivity(A.class);
        JudgmentSelectAdapter inner = new JudgmentSelectAdapter(a);
        final Object[] got = new Object[2];
        inner.setJudgmentOnItemClickListener((v, p, c) -> { got[0] = p; got[1] = c; });
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(inner);
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        rv.setAdapter(wrapper);
        inner.setDataList(Arrays.asList("A", "B", "C"));
        layout(rv);
        assertEquals(4, wrapper.getItemCount());
        assertEquals(0, rv.findViewHolderForAdapterPosition(0).itemView.getHeight());
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1, got[0]);
        assertEquals("B", got[1]);

        TextView header = new TextView(a);
        wrapper.addHeaderView(header);
        layout(rv);
        assertSame(header, rv.findViewHolderForAdapterPosition(1).itemView);
        TextView first = rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_judgment_select_content_tv);
        assertEquals("A", first.getText().toString());
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
    }
}
