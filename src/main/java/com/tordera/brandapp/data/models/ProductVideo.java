/*
 * Holds one row of the ProductVideo table: its key PVID, the product PID it belongs to, a title, a
 * preview image name and size, two video links, and a sort position. AppRecordDAO builds it from
 * cursors and writes it back in replaceProductVideo. With no setters, its values stay as
 * constructed.
 */
package com.tordera.brandapp.data.models;

/**
 * A row of the ProductVideo table.
 */
public class ProductVideo {

    private Integer PVID;
    private Integer PID;
    private String PvTitle;
    private String PvImageName;
    private int PvImageSize;
    private String PvYoukuUrl;
    private String PvYoutubeUrl;
    private int PvSort;

    public ProductVideo(Integer PVID, Integer PID, String PvTitle, String PvImageName, int PvImageSize, String PvYoukuUrl, String PvYoutubeUrl, int PvSort) {
        this.PVID = PVID;
        this.PID = PID;
        this.PvTitle = PvTitle;
        this.PvImageName = PvImageName;
        this.PvImageSize = PvImageSize;
        this.PvYoukuUrl = PvYoukuUrl;
        this.PvYoutubeUrl = PvYoutubeUrl;
        this.PvSort = PvSort;
    }

    public Integer getPVID() {
        return PVID;
    }

    public Integer getPID() {
        return PID;
    }

    public String getPvTitle() {
        return PvTitle;
    }

    public String getPvImageName() {
        return PvImageName;
    }

    public int getPvImageSize() {
        return PvImageSize;
    }

    public String getPvYoukuUrl() {
        return PvYoukuUrl;
    }

    public String getPvYoutubeUrl() {
        return PvYoutubeUrl;
    }

    public int getPvSort() {
        return PvSort;
    }
}
