/*
 * Base data for a class news post: the author teacher's id, name and avatar, the text, a photo
 * list, praise and comment lists, and a post time. getTimeText turns the time into the same
 * relative label that BaseComment uses. isOwner checks the author against the teacher held by the
 * application singleton. The Parcel constructor and CREATOR rebuild the post, including the nested
 * Good and Comment lists through their own CREATORs.
 */
package com.lorvarel.content.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.content.bean.BasicBean;
import com.lorvarel.content.common.MyApplication;
import com.lorvarel.utils.StringUtils;

import java.util.List;

public class BaseNews extends BasicBean {
    private String teacherName;
    private String teacherId;
    private String content;
    private List<Good> praiseList;
    private List<Comment> commentList;
    private List<String> photos;//照片列表
    private long time;
    private String headPortrait;//头像


    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String mTeacherName) {
        teacherName = mTeacherName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String mContent) {
        content = mContent;
    }

    public List<Good> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(List<Good> mPraiseList) {
        praiseList = mPraiseList;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> mCommentList) {
        commentList = mCommentList;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> mPhotos) {
        photos = mPhotos;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        time = mTime;
    }

    public String getTimeText() {
        if (time <= 0) {
            return "";
        }
        long t = System.currentTimeMillis() - time;
        if (t < 0) {
            return "";
        }
        // The bound is inclusive, so exactly 3600000 ms still gives 60 minutes ago; anything older
        // switches to date formatting.
        if (t <= 3600000) {
            return t < 60000 ? t / 1000 + "秒前" : t / 60000 + "分钟前";
        } else {
            String s = StringUtils.format(time, "yyyy-MM-dd HH:mm");
            // Today's date string appears in the full text only for a post from today, so a
            // same-day post shows just the time, for example 09:30, and an older one keeps its
            // date.
            if (s.contains(StringUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                s = StringUtils.format(time, "HH:mm");
            }
            return s;
        }
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String mTeacherId) {
        teacherId = mTeacherId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String mHeadPortrait) {
        headPortrait = mHeadPortrait;
    }

    public boolean isOwner() {
        // Reads the current teacher from the application singleton on every call, so the result
        // follows whichever teacher is held there at that moment.
        return StringUtils.equals(teacherId, MyApplication.getInstance().getTeacher().getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherId);
        dest.writeString(this.content);
        // Typed lists are written element by element with each element's own writeToParcel, and
        // the constructor reads them back with the matching CREATOR.
        dest.writeTypedList(this.praiseList);
        dest.writeTypedList(this.commentList);
        dest.writeStringList(this.photos);
        dest.writeLong(this.time);
        dest.writeString(this.headPortrait);
    }

    public BaseNews() {
    }

    /**
     * Reads in writeToParcel's exact order: the superclass part, the name, id and content, the two
     * typed lists, the photos, the time and the avatar.
     */
    protected BaseNews(Parcel in) {
        super(in);
        this.teacherName = in.readString();
        this.teacherId = in.readString();
        this.content = in.readString();
        this.praiseList = in.createTypedArrayList(Good.CREATOR);
        this.commentList = in.createTypedArrayList(Comment.CREATOR);
        this.photos = in.createStringArrayList();
        this.time = in.readLong();
        this.headPortrait = in.readString();
    }


    public static final Parcelable.Creator<BaseNews> CREATOR = new Parcelable.Creator<BaseNews>() {
        @Override
        public BaseNews createFromParcel(Parcel source) {
            return new BaseNews(source);
        }

        @Override
        public BaseNews[] newArray(int size) {
            return new BaseNews[size];
        }
    };
}
