/*
 * Callback interface that hands back the media items a picker returns, as a list.
 */
package com.galrovel.complete.nseven.view;

import com.galrovel.complete.nseven.entity.MediaModel;

import java.util.ArrayList;

public interface PickerMediaListener {
    void onPicker(ArrayList<MediaModel> medias);
}
