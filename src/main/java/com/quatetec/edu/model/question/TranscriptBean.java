/*
 * Result of submitPaper and queryTranscript: an int score and an int totalTime.
 */
package com.quatetec.edu.model.question;

import java.io.Serializable;

public class TranscriptBean implements Serializable {
    private int score;
    private int totalTime;

    public int getScore() { return score; }

    public int getTotalTime() { return totalTime; }
}
