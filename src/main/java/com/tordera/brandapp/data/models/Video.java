/*
 * Holds one entry of the server's video list, which Gson fills from the JSON answer. The field
 * names themselves must equal the JSON keys, since no naming annotations are present. Keys the
 * answer omits leave their field null.
 */
package com.tordera.brandapp.data.models;

/**
 * An item of the server's video list; the fields carry the JSON names.
 */
public class Video {

    private String video_title;
    private String video_description;
    private String video_time;
    private String video_img_url;
    private String video_url;
    private String video_url_other;

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_description() {
        return video_description;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getVideo_img_url() {
        return video_img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_url_other() {
        return video_url_other;
    }
}
