/*
 * Parcelable record of a class behaviour entry holding the id from BasicBean, a title, content
 * text, a list of photo strings and a time. The content getter reformats the text for display when
 * a title is present, and the parcel layout is the inherited id followed by title, content, photos
 * and time.
 */
package com.lorvarel.content.bean.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;
import com.lorvarel.utils.StringUtils;

import java.util.List;

public class ClassBehavior extends BasicBean {
    private String title;
    private String content;
    private List<String> photos;
    private long time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    public String getContent() {
        // with a title, every paragraph of the content is indented
        if (!StringUtils.isEmpty(title)) {
            // Each newline gains four spaces after it and the whole text is prefixed with four, so
            // "a\nb" becomes "    a\n    b"; without a title the content comes back unchanged.
            return "    " + content.replaceAll("\n", "\n    ");
        }
        return content;
    }

    public void setContent(String mContent) {
        this.content = mContent;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        this.photos = mPhotos;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        this.time = mTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the id first matches the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeStringList(this.photos);
        dest.writeLong(this.time);
    }

    public ClassBehavior() {
    }

    protected ClassBehavior(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        // createStringArrayList pairs with the writeStringList call used when writing.
        this.photos = in.createStringArrayList();
        this.time = in.readLong();
    }

    public static final Parcelable.Creator<ClassBehavior> CREATOR = new Parcelable.Creator<ClassBehavior>() {
        @Override
        public ClassBehavior createFromParcel(Parcel source) {
            return new ClassBehavior(source);
        }

        @Override
        public ClassBehavior[] newArray(int size) {
            return new ClassBehavior[size];
        }
    };
}
