/*
 * Lists the answer options of a judgment question with a check box on each row. It marks either
 * the option the user selected or, while a stored answer text is set, the option whose text
 * matches it. Taps on a row or on its check box both clear the stored answer and report the row
 * view, a position and the option text to JudgmentOnItemClickListener. That listener has to be set
 * before any tap.
 */
package com.quatetec.edu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quatetec.edu.R;
import com.qingchen.lib.util.HtmlUtils;

/**
 * 类描述：判断题
 */
public class JudgmentSelectAdapter extends ListBaseAdapter<String> {
    private String judgmentAnswerContent;
    /**
     * Index of the checked row; -1 means no row is checked.
     */
    private int selected = -1;
    private JudgmentOnItemClickListener judgmentOnItemClickListener;

    public JudgmentSelectAdapter(Context context) {
        super(context);
    }

    public void setSelection(int index) {
        selected = index;
        // A full refresh is needed so the previously checked row is redrawn unchecked as well.
        notifyDataSetChanged();
    }

    public void setJudgmentAnswerContent(String judgmentAnswerContent) {
        this.judgmentAnswerContent = judgmentAnswerContent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_judgment_select;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        final String content = mDataList.get(position);

        TextView contentTv = holder.getView(R.id.item_judgment_select_content_tv);
        final CheckBox numTv = holder.getView(R.id.item_judgment_select_num_tv);

        if (!TextUtils.isEmpty(content))
            contentTv.setText(HtmlUtils.delHTMLTag(content));

        if (selected == position) {
            numTv.setChecked(true);
            holder.itemView.setSelected(true);
            numTv.setBackgroundResource(R.drawable.selector_one_shape_single_pressed);
        } else {
            numTv.setChecked(false);
            holder.itemView.setSelected(true);
            numTv.setBackgroundResource(R.drawable.selector_one_shape_single_normal);
        }

        // While a stored answer is set, it decides the background after the selection branch has
        // run. The row whose text matches gets the pressed style and white text, and every other
        // row gets the normal style and dark text, whatever selected says.
        if (!TextUtils.isEmpty(judgmentAnswerContent)) {
            if (judgmentAnswerContent.equals(mDataList.get(position))) {
                numTv.setBackgroundResource(R.drawable.selector_one_shape_single_pressed);

                numTv.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            } else {
                numTv.setBackgroundResource(R.drawable.selector_one_shape_single_normal);
                numTv.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            }
        }

        numTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the stored answer lets later binds draw the rows from selected alone.
                judgmentAnswerContent = null;
                // The position reported is the holder's current adapter position minus one, not
                // the position captured at bind time.
                judgmentOnItemClickListener.onJudgmentItemClick(holder.itemView, holder.getAdapterPosition() - 1, content);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgmentAnswerContent = null;
                judgmentOnItemClickListener.onJudgmentItemClick(holder.itemView, holder.getAdapterPosition() - 1, content);
            }
        });
    }

    public void setJudgmentOnItemClickListener(JudgmentOnItemClickListener judgmentOnItemClickListener) {
        this.judgmentOnItemClickListener = judgmentOnItemClickListener;
    }

    public interface JudgmentOnItemClickListener {
        void onJudgmentItemClick(View itemView, int position, String answerContent);
    }
}
