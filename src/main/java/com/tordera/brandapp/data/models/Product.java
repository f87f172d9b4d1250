/*
 * Holds one row of the Product table: its key PID, the series GID it belongs to, its texts, its
 * image name and size, a mini program id and its sort position. Objects have no setters, so they
 * stay as constructed. AppRecordDAO builds them from cursors and writes them back field by field
 * in replaceProduct.
 */
package com.tordera.brandapp.data.models;

/**
 * A row of the Product table.
 */
public class Product {

    private Integer PID;
    private Integer GID;
    private String PName;
    private String PSubName;
    private String PDesc;
    private String PImgName;
    private int PImgSize;
    private String MiniProgramId;
    private int PSort;

    /**
     * The parameter order follows the table's column order, which is the order PRODUCT_READER and
     * replaceProduct use.
     */
    public Product(Integer PID, Integer GID, String PName, String PSubName, String PDesc, String PImgName, int PImgSize, String MiniProgramId, int PSort) {
        this.PID = PID;
        this.GID = GID;
        this.PName = PName;
        this.PSubName = PSubName;
        this.PDesc = PDesc;
        this.PImgName = PImgName;
        this.PImgSize = PImgSize;
        this.MiniProgramId = MiniProgramId;
        this.PSort = PSort;
    }

    public Integer getPID() {
        return PID;
    }

    public Integer getGID() {
        return GID;
    }

    public String getPName() {
        return PName;
    }

    public String getPSubName() {
        return PSubName;
    }

    public String getPDesc() {
        return PDesc;
    }

    public String getPImgName() {
        return PImgName;
    }

    public int getPImgSize() {
        return PImgSize;
    }

    public String getMiniProgramId() {
        return MiniProgramId;
    }

    public int getPSort() {
        return PSort;
    }
}
