/*
 * Stand-in for the image picker library's ImagePicker (the library is not served here): hands the
 * picking on to the host's own image chooser and reads the chosen files back as ImageItems.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.picker.model.ImageItem;

public abstract class ImagePicker {

    public final ImagePickerConfig config = new ImagePickerConfig();

    public ImagePicker single() {
        config.single = true;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        config.showCamera = showCamera;
        return this;
    }

    /**
     * The host's chooser for images: one image when single, several otherwise.
     */
    public Intent getIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !config.single);
        return intent;
    }

    /**
     * The images a chooser's result names, in its order.
     */
    public static List<ImageItem> getImages(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> images = new ArrayList<>();
        for (Uri uri : uris) {
            images.add(new ImageItem(images.size(), uri.getLastPathSegment(), uri.getPath()));
        }
        return images;
    }

    public static class ImagePickerWithActivity extends ImagePicker {
        public final Activity activity;

        public ImagePickerWithActivity(Activity activity) {
            this.activity = activity;
        }
    }
}
