/*
 * Callback that receives a chosen Album through onPicked.
 */
package app.picker.listener;

import app.picker.model.Album;

public interface SelectionListener {

    void onPicked(Album album);

}
