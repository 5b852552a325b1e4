/*
 * Stand-in for the image picker library's options (the library is not served here): keeps what
 * the screens set.
 */
package com.esafirm.imagepicker.features;

public class ImagePickerConfig {
    public ReturnMode returnMode;
    public boolean folderMode;
    public String folderTitle;
    public String imageTitle;
    public int arrowColor;
    public boolean includeVideo;
    public boolean includeAnimation;
    public int theme;
    public boolean single;
    public boolean showCamera;

    public void setReturnMode(ReturnMode returnMode) {
        this.returnMode = returnMode;
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public void setIncludeAnimation(boolean includeAnimation) {
        this.includeAnimation = includeAnimation;
    }
}
