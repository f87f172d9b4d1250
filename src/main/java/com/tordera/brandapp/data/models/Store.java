package com.tordera.brandapp.data.models;

import java.io.Serializable;

/**
 * A store of the logged-in distributor; the fields carry the JSON names.
 */
public class Store implements Serializable {

    private int store_id;
    private String store_name;

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }
}
