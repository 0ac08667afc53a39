package com.eltatix.businesscircle.model;

public class VoiceBanner {
    private int pic;
    private int num;
    private String content;

    /**
     * @param pic     drawable resource of the page
     * @param num     step number shown on the page
     * @param content what to do in this step
     */
    public VoiceBanner(int pic, int num, String content) {
        this.pic = pic;
        this.num = num;
        this.content = content;
    }

    public int getPic() {
        return pic;
    }

    public int getNum() {
        return num;
    }

    public String getContent() {
        return content;
    }
}
