/*
 * Lays out a test report as a list of section header rows and numbered question cells. Each
 * QuestionItemBean's itemType picks the row kind: 0 inflates the header layout and any other value
 * inflates the cell layout. Headers show their question type's display name, and cells show the
 * question number, coloured by whether the user answered correctly.
 */
package com.quatetec.edu.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.quatetec.edu.model.question.QuestionItemBean;

public class HistoryTestReportAdapter extends ListBaseAdapter<QuestionItemBean> {
    public HistoryTestReportAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_history_test_report_cell;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == 0 ? R.layout.item_history_test_report_header : getLayoutId();
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        QuestionItemBean bean = mDataList.get(position);
        if (bean.getItemType() == 0) {
            // Starts from the type code and looks for the first cell (itemType 1) with the same
            // code and a non-empty type name; if there is none, the header shows the raw code.
            String name = bean.getTikuQuestionTypeCode();
            for (QuestionItemBean item : mDataList) {
                if (item.getItemType() == 1 && name.equals(item.getTikuQuestionTypeCode())
                        && !TextUtils.isEmpty(item.getTikuQuestionTypeName())) {
                    name = item.getTikuQuestionTypeName();
                    break;
                }
            }
            ((TextView) holder.getView(R.id.item_history_test_report_header_tv)).setText(name);
        } else {
            TextView numTv = holder.getView(R.id.item_history_test_report_cell_tv);
            // The label is the index plus one, so index 0 shows 1.
            numTv.setText(String.valueOf(bean.getIndex() + 1));
            // A blank answer counts as wrong; otherwise the answer strings must match exactly.
            boolean right = !TextUtils.isEmpty(bean.getUserAnswer()) && bean.getUserAnswer().equals(bean.getAnswer());
            numTv.setBackgroundColor(ContextCompat.getColor(mContext, right ? R.color.practice_right : R.color.practice_wrong));
        }
    }
}
