/*
 * Carries one notice: an id, summary, title, publish date, environment string and start and end
 * strings. As a Parcelable, Android can pass it between components: writeToParcel flattens
 * noticeId followed by six strings. The Parcel constructor, reached through CREATOR, and
 * readFromParcel read them back in that same order, so the three methods must change together. The
 * summary, title and publish date getters turn null into an empty string; the other getters can
 * still return null.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageCenterModel implements Parcelable {


    /**
         noticeId: 2,//公告ID
         summary:"这是公告"，//摘要
         title:"这是标题"，//标题
         publishDate:"2020-07-01"，//发布日期
         voicetype：应用环境
     */
    private String name;
    private int noticeId;
    private String mchId;
    private String summary;
    //标题
    private String title;
    //发布日期
    private String publishDate;
    private String voicetype;
    private String start;
    private String end;




    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    /**
     * Null becomes "" so a caller can put the text straight into a view. getVoicetype, getStart
     * and getEnd make no such promise.
     */
    public String getSummary() {
        return summary==null?"":summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishDate() {
        return publishDate==null?"":publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getVoicetype() {
        return voicetype;
    }

    public void setVoicetype(String voicetype) {
        this.voicetype = voicetype;
    }


    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return "MessageCenterModel{" +
                "noticeId=" + noticeId +
                ", summary='" + summary + '\'' +
                ", title='" + title + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", voicetype='" + voicetype + '\'' +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened form holds no file descriptors, which fits the int
        // and plain strings written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: an int, then summary, title, publishDate, voicetype,
        // start and end. Moving or adding one write without the same change in both readers shifts
        // every later field into the wrong member.
        dest.writeInt(this.noticeId);
        dest.writeString(this.summary);
        dest.writeString(this.title);
        dest.writeString(this.publishDate);
        dest.writeString(this.voicetype);
        dest.writeString(this.start);
        dest.writeString(this.end);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel. The parcel's read position
     * must be at the start of this object's data, or the values land in the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.noticeId = source.readInt();
        this.summary = source.readString();
        this.title = source.readString();
        this.publishDate = source.readString();
        this.voicetype = source.readString();
        this.start = source.readString();
        this.end = source.readString();
    }

    /**
     * Lets callers build an empty instance and fill it through setters. The Parcel constructor is
     * protected, so code outside the package and subclasses reaches it through CREATOR.
     */
    public MessageCenterModel() {
    }

    protected MessageCenterModel(Parcel in) {
        this.noticeId = in.readInt();
        this.summary = in.readString();
        this.title = in.readString();
        this.publishDate = in.readString();
        this.voicetype = in.readString();
        this.start = in.readString();
        this.end = in.readString();
    }

    /**
     * Android looks up this static field by name when it unparcels the class. createFromParcel
     * hands the parcel to the protected constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Parcelable.Creator<MessageCenterModel> CREATOR = new Parcelable.Creator<MessageCenterModel>() {
        @Override
        public MessageCenterModel createFromParcel(Parcel source) {
            return new MessageCenterModel(source);
        }

        @Override
        public MessageCenterModel[] newArray(int size) {
            return new MessageCenterModel[size];
        }
    };
}
