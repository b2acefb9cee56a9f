/*
 * Parcelable container for a complex report: a list of date strings for the week and a list of
 * ComplexProjectReport entries, each carrying its own list of ComplexDayReport scores, with the id
 * from BasicBean on top. Parcelling nests in three levels: this report writes its id, the week
 * list and then the projects as a typed list; each project writes its id, name, rank and day list;
 * each day writes its id, score, names and date. Because every level extends BasicBean, equality
 * at each level follows the id when one is set.
 */
package com.lorvarel.content.bean.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;

import java.util.List;

public class ComplexReport extends BasicBean{

    /**
     * data : [{"name":"能量书签","rank":5,"weekData":[{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"},{"score":38.46,"nameList":["重要的","不重要的","IELTS"],"date":"2017-06-13"}]},{"name":"Daily Labour","rank":5,"weekData":[{"score":38.46,"nameList":["IELTS","哈哈哈哈哈","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["IELTS","哈哈哈哈哈","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["IELTS","哈哈哈哈哈","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["IELTS","哈哈哈哈哈","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["IELTS","哈哈哈哈哈","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["IELTS","哈哈哈哈哈","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["IELTS","哈哈哈哈哈","是否"],"date":"2017-06-13"}]},{"name":"数学课堂","rank":5,"weekData":[{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"}]},{"name":"英语口语","rank":5,"weekData":[{"score":38.46,"nameList":["这是项目内容","你是哈特","重要的"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","重要的"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","重要的"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","重要的"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","重要的"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","重要的"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","重要的"],"date":"2017-06-13"}]},{"name":"道德与法制","rank":5,"weekData":[{"score":38.46,"nameList":["能量","是否是","香蕉"],"date":"2017-06-13"},{"score":38.46,"nameList":["能量","是否是","香蕉"],"date":"2017-06-13"},{"score":38.46,"nameList":["能量","是否是","香蕉"],"date":"2017-06-13"},{"score":38.46,"nameList":["能量","是否是","香蕉"],"date":"2017-06-13"},{"score":38.46,"nameList":["能量","是否是","香蕉"],"date":"2017-06-13"},{"score":38.46,"nameList":["能量","是否是","香蕉"],"date":"2017-06-13"},{"score":38.46,"nameList":["能量","是否是","香蕉"],"date":"2017-06-13"}]},{"name":"高等数学","rank":5,"weekData":[{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","是否"],"date":"2017-06-13"}]},{"name":"Chinese","rank":5,"weekData":[{"score":38.46,"nameList":["这是项目内容","你是哈特","你是"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","你是"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","你是"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","你是"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","你是"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","你是"],"date":"2017-06-13"},{"score":38.46,"nameList":["这是项目内容","你是哈特","你是"],"date":"2017-06-13"}]},{"name":"Chinese","rank":5,"weekData":[{"score":38.46,"nameList":["你是","给予我","哈哈哈哈哈"],"date":"2017-06-13"},{"score":38.46,"nameList":["你是","给予我","哈哈哈哈哈"],"date":"2017-06-13"},{"score":38.46,"nameList":["你是","给予我","哈哈哈哈哈"],"date":"2017-06-13"},{"score":38.46,"nameList":["你是","给予我","哈哈哈哈哈"],"date":"2017-06-13"},{"score":38.46,"nameList":["你是","给予我","哈哈哈哈哈"],"date":"2017-06-13"},{"score":38.46,"nameList":["你是","给予我","哈哈哈哈哈"],"date":"2017-06-13"},{"score":38.46,"nameList":["你是","给予我","哈哈哈哈哈"],"date":"2017-06-13"}]},{"name":"Chinese","rank":2,"weekData":[{"score":37.36,"nameList":["你是","中国人","IELTS"],"date":"2017-06-12"},{"score":37.36,"nameList":["你是","中国人","IELTS"],"date":"2017-06-13"},{"score":37.36,"nameList":["你是","中国人","IELTS"],"date":"2017-06-13"},{"score":37.36,"nameList":["你是","中国人","IELTS"],"date":"2017-06-13"},{"score":37.36,"nameList":["你是","中国人","IELTS"],"date":"2017-06-13"},{"score":37.36,"nameList":["你是","中国人","IELTS"],"date":"2017-06-13"},{"score":37.36,"nameList":["你是","中国人","IELTS"],"date":"2017-06-13"}]},{"name":"大学课程","rank":5,"weekData":[{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"}]},{"name":"热爱工作","rank":5,"weekData":[{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"},{"score":38.46,"nameList":["了解你","给予你","否"],"date":"2017-06-13"}]}]
     * weekList : ["2017-06-12","2017-06-13","2017-06-14","2017-06-15","2017-06-16","2017-06-17","2017-06-18"]
     */

    private List<String> weekList;
    /**
     * Each element is one project; in the sample above every project's weekData has as many
     * entries as weekList has dates, though nothing here makes the lengths match.
     */
    private List<ComplexProjectReport> data;

    /**
     * Returns the stored list itself, so callers that change it change this report.
     */
    public List<String> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<String> mWeekList) {
        this.weekList = mWeekList;
    }

    /**
     * The sample has several projects with the same name, so the name alone does not identify an
     * entry; the inherited id is what equals compares.
     */
    public List<ComplexProjectReport> getData() {
        return data;
    }

    /**
     * The list is stored as given, not copied.
     */
    public void setData(List<ComplexProjectReport> mData) {
        this.data = mData;
    }

    /**
     * Returns 0 because nothing written holds file descriptors; the nested lists carry only
     * strings, numbers and beans.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is id, week list, projects; the Parcel constructor reads the same three in
        // the same order, and the id must stay first because BasicBean reads it.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.weekList);
        // writeTypedList writes each project through its own writeToParcel without class names,
        // which is why the reader passes ComplexProjectReport.CREATOR rather than a class loader.
        dest.writeTypedList(this.data);
    }

    /**
     * Leaves both lists null until the setters fill them.
     */
    public ComplexReport() {
    }

    protected ComplexReport(Parcel in) {
        super(in);
        // Rebuilds the week list that writeStringList wrote.
        this.weekList = in.createStringArrayList();
        // Each project is rebuilt by its CREATOR, which in turn reads its day list with readList
        // and the ComplexDayReport class loader.
        this.data = in.createTypedArrayList(ComplexProjectReport.CREATOR);
    }

    /**
     * Parcel uses this to rebuild a report and to size arrays of reports.
     */
    public static final Parcelable.Creator<ComplexReport> CREATOR = new Parcelable.Creator<ComplexReport>() {
        @Override
        public ComplexReport createFromParcel(Parcel source) {
            return new ComplexReport(source);
        }

        @Override
        public ComplexReport[] newArray(int size) {
            return new ComplexReport[size];
        }
    };
}
