package com.eltatix.businesscircle.model;

public class VoiceBanner {
    private int pic;
    private int num;
    private String content;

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
