package com.tordera.brandapp.data.models;

/**
 * A product in a store's stock; the fields carry the JSON names.
 */
public class StockProduct {

    private int category_id;
    private String category_name;
    private String product_model;
    private String product_name;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getProduct_model() {
        return product_model;
    }

    public String getProduct_name() {
        return product_name;
    }
}
