package com.lorvarel.widget.view.layout.lesson;

/**
 * One cell of the timetable: the class taught and the course. Header cells carry only a text (the
 * day name) in courseName and no class id.
 */
public class LessonBean {
    private String banJiId;
    private String banJiName;
    private String courseName;

    public LessonBean() {
    }

    /**
     * A header cell showing text.
     */
    public LessonBean(String text) {
        this.courseName = text;
    }

    public String getBanJiId() {
        return banJiId;
    }

    public String getBanJiName() {
        return banJiName;
    }

    public String getCourseName() {
        return courseName;
    }
}
