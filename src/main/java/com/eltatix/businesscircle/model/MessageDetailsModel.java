/*
 * Holds a message's title, publish date and body text, and every getter returns an empty string in
 * place of null, so a view can show a field that was never set.
 */
package com.eltatix.businesscircle.model;

public class MessageDetailsModel {

    //标题
    private String title;
    //发布时间
    private String publishDate;
    private String content;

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

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
