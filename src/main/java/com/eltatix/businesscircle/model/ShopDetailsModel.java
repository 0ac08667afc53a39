/*
 * Read-only shop description with a list of image strings; images is null unless filled.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class ShopDetailsModel {
    private String description;
    private List<String> images;

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }
}
