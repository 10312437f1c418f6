/*
 * A question as served by the tiku endpoints, plus client-side state. userAnswer and index are set
 * locally, and itemType separates parsed items (1) from items built locally (0).
 */
package com.quatetec.edu.model.question;

import java.io.Serializable;
import java.util.List;

public class QuestionItemBean implements Serializable {
    private String id;
    private String tikuQuestionTypeCode;
    private String tikuQuestionTypeName;
    private String content;
    private String answer;
    private String userAnswer;
    private String analysis;
    private List<String> options;
    private int itemType = 1;
    private int index;

    /**
     * Gson uses this no-arg constructor when one exists, so field initializers run and parsed
     * items keep itemType 1 unless the JSON sets it.
     */
    public QuestionItemBean() {
    }

    /**
     * Builds an item from content and a type code only; id, answer and options stay null, and
     * itemType becomes 0.
     */
    public QuestionItemBean(String content, String tikuQuestionTypeCode) {
        this.content = content;
        this.tikuQuestionTypeCode = tikuQuestionTypeCode;
        this.itemType = 0;
    }

    public String getId() { return id; }

    public String getTikuQuestionTypeCode() { return tikuQuestionTypeCode; }

    public String getTikuQuestionTypeName() { return tikuQuestionTypeName; }

    public String getContent() { return content; }

    public String getAnswer() { return answer; }

    public String getUserAnswer() { return userAnswer; }

    public void setUserAnswer(String userAnswer) { this.userAnswer = userAnswer; }

    public String getAnalysis() { return analysis; }

    public List<String> getOptions() { return options; }

    public int getItemType() { return itemType; }

    public int getIndex() { return index; }

    public void setIndex(int index) { this.index = index; }
}
