/*
 * Named group of image items; the images list starts empty and can be appended to directly.
 */
package app.picker.model;

import java.util.ArrayList;

public class Album  {

    public String name;

    public ArrayList<ImageItem> images;

    public Album(String name) {
        this.name = name;
        this.images = new ArrayList<>();
    }
}
