// Stand-in for PictureSelector's com.yalantis.ucrop.entity.LocalMedia (a photo picker that is not served
// by any registry): one picked image, by its file path.
package com.yalantis.ucrop.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
