/*
 * Holds one row of the Story table: its key, title, content text, image name and size, and sort
 * position. It is fixed after construction. The getter names keep the lowercase s prefix of the
 * fields, for example getsID, and AppRecordDAO.replaceStory calls them by those names.
 */
package com.tordera.brandapp.data.models;

/**
 * A row of the Story table.
 */
public class Story {

    private Integer sID;
    private String sName;
    private String sContent;
    private String sImageName;
    private int sImageSize;
    private int sSort;

    public Story(Integer sID, String sName, String sContent, String sImageName, int sImageSize, int sSort) {
        this.sID = sID;
        this.sName = sName;
        this.sContent = sContent;
        this.sImageName = sImageName;
        this.sImageSize = sImageSize;
        this.sSort = sSort;
    }

    public Integer getsID() {
        return sID;
    }

    public String getsName() {
        return sName;
    }

    public String getsContent() {
        return sContent;
    }

    public String getsImageName() {
        return sImageName;
    }

    public int getsImageSize() {
        return sImageSize;
    }

    public int getsSort() {
        return sSort;
    }
}
