/*
 * Pages through questions, building one view per question with its type, plain-text content,
 * lettered options and, in parsing mode, the answer and analysis. Each page gets its own
 * JudgmentSelectAdapter over the question's options, preselected from the stored user answer.
 * Outside parsing mode, a tap selects the option, writes it into the shared QuestionItemBean and
 * reports the position through OnAnswerListener. In parsing mode, taps only show the correct
 * answer again. Page views are added to and removed from the container directly, so no page view
 * is reused.
 */
package com.quatetec.edu.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quatetec.edu.R;
import com.quatetec.edu.model.question.QuestionItemBean;
import com.qingchen.lib.util.HtmlUtils;

import java.util.List;

public class QuestionPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<QuestionItemBean> mList;
    /**
     * True when the pager shows answers and analysis rather than taking answers.
     */
    private boolean parsing;
    private OnAnswerListener onAnswerListener;

    public QuestionPagerAdapter(Context context, List<QuestionItemBean> list, boolean parsing) {
        mContext = context;
        mList = list;
        this.parsing = parsing;
    }

    public void setOnAnswerListener(OnAnswerListener onAnswerListener) {
        this.onAnswerListener = onAnswerListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final QuestionItemBean bean = mList.get(position);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_page, container, false);
        TextView analysisTv = view.findViewById(R.id.item_question_page_analysis_tv);
        RecyclerView recyclerView = view.findViewById(R.id.item_question_page_ry);
        ((TextView) view.findViewById(R.id.item_question_page_type_tv)).setText(bean.getTikuQuestionTypeName());
        if (!TextUtils.isEmpty(bean.getContent()))
            ((TextView) view.findViewById(R.id.item_question_page_content_tv)).setText(HtmlUtils.delHTMLTag(bean.getContent()));
        // Subclasses the option adapter inline to label each row with a letter from its index: 0
        // gives A, 1 gives B, 2 gives C.
        final JudgmentSelectAdapter adapter = new JudgmentSelectAdapter(mContext) {
            @Override
            public void onBindItemHolder(SuperViewHolder holder, int index) {
                super.onBindItemHolder(holder, index);
                ((CheckBox) holder.getView(R.id.item_judgment_select_num_tv)).setText(String.valueOf((char) ('A' + index)));
            }
        };
        adapter.setDataList(bean.getOptions());
        // Searches the option list for the stored answer text; indexOf gives -1 when no answer is
        // stored or the answer matches no option.
        adapter.setSelection(bean.getOptions().indexOf(bean.getUserAnswer()));
        if (parsing) {
            adapter.setJudgmentAnswerContent(bean.getAnswer());
            if (!TextUtils.isEmpty(bean.getAnalysis()))
                analysisTv.setText(mContext.getString(R.string.str_practice_analysis, HtmlUtils.delHTMLTag(bean.getAnalysis())));
        } else {
            analysisTv.setVisibility(View.GONE);
        }
        adapter.setJudgmentOnItemClickListener(new JudgmentSelectAdapter.JudgmentOnItemClickListener() {
            @Override
            public void onJudgmentItemClick(View itemView, int index, String answerContent) {
                if (parsing) {
                    // In parsing mode the user cannot change the choice; the tap only applies the
                    // correct answer again.
                    adapter.setJudgmentAnswerContent(bean.getAnswer());
                    return;
                }
                adapter.setSelection(index);
                // Writes the answer into the bean from the list passed in, so the caller's list
                // holds the user's answers after paging.
                bean.setUserAnswer(answerContent);
                onAnswerListener.onAnswer(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnAnswerListener {
        void onAnswer(int position);
    }
}
