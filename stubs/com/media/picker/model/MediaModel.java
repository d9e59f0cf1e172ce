// Stand-in for the media picker library's MediaModel (no registry serves it): a video's title and path.
package com.media.picker.model;

public class MediaModel {

    private final String title;
    private final String path;

    public MediaModel(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
