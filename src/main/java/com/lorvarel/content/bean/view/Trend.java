/*
 * Plain holder for a list of exam labels, a list of float scores and an int max, filled through
 * setters.
 */
package com.lorvarel.content.bean.view;

import java.util.List;

public class Trend {

    /**
     * Both lists stay null until they are set, and max stays 0 until setMax is called.
     */
    private List<String> exams;
    private List<Float> scores;
    private int max = 0;

    public List<String> getExams() {
        return exams;
    }

    public void setExams(List<String> exams) {
        this.exams = exams;
    }

    public List<Float> getScores() {
        return scores;
    }

    public void setScores(List<Float> scores) {
        this.scores = scores;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

}
