package com.quavalio.whptjob.bean;

/**
 * One banner of request 1006: its picture and the link a tap opens (may be empty).
 */
public class BannerEntity {
    private String pic;
    private String link;

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }
}
