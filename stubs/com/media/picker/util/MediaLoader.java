// Stand-in for the media picker library's MediaLoader (no registry serves it): reads the videos in MediaStore.
package com.media.picker.util;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.media.picker.model.MediaModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Queries external MediaStore videos for title and path, then hands the list to the callback
 * synchronously.
 */
public final class MediaLoader {

    public static void loadVideos(Activity activity, Function1<ArrayList<MediaModel>, Unit> callback) {
        ArrayList<MediaModel> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new MediaModel(cursor.getString(0), cursor.getString(1)));
            }
        }
        callback.invoke(videos);
    }
}
