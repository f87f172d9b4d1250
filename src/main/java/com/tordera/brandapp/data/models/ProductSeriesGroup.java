/*
 * Holds one row of the ProductSeriesGroup table: its key, name and sub name, image name and size,
 * and sort position. Only the name and sub name can change after construction. The setters change
 * this object alone; the record table changes only when the object is passed to
 * AppRecordDAO.replaceSeries.
 */
package com.tordera.brandapp.data.models;

/**
 * A row of the ProductSeriesGroup table.
 */
public class ProductSeriesGroup {

    private Integer GID;
    private String GName;
    private String GSubName;
    private String GImageName;
    private int GImageSize;
    private int GSort;

    public ProductSeriesGroup(Integer GID, String GName, String GSubName, String GImageName, int GImageSize, int GSort) {
        this.GID = GID;
        this.GName = GName;
        this.GSubName = GSubName;
        this.GImageName = GImageName;
        this.GImageSize = GImageSize;
        this.GSort = GSort;
    }

    public Integer getGID() {
        return GID;
    }

    public String getGName() {
        return GName;
    }

    public void setGName(String GName) {
        this.GName = GName;
    }

    public String getGSubName() {
        return GSubName;
    }

    public void setGSubName(String GSubName) {
        this.GSubName = GSubName;
    }

    public String getGImageName() {
        return GImageName;
    }

    public int getGImageSize() {
        return GImageSize;
    }

    public int getGSort() {
        return GSort;
    }
}
