/*
 * Finds images, videos and audio on shared storage through MediaStore and hands them back as
 * MediaModel lists. Each scan method returns at once and runs its query on a new background
 * thread. Rows come newest-modified first; rows whose path is null, whose file is missing, or
 * whose size is zero or less are dropped, and each remaining row becomes a MediaModel. The
 * finished list is posted to the listener on the UI thread through the Activity, and a null cursor
 * means the listener is never called. Images get flag 0, audio 1 and videos 2.
 */
package com.galrovel.complete.nseven.f;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.galrovel.complete.nseven.entity.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class MediaScanner {

    // 图片MIME类型
    private static final String[] IMAGE_MIME_TYPES = new String[]{"image/jpeg", "image/png", "image/jpg", "image/bmp", "image/webp"};

    /**
     * Builds a WHERE clause with one placeholder per MIME type, joined by or. For the five image
     * types the loop runs four times, giving mime_type=? or mime_type=? and so on, ending in a
     * fifth =?, so the placeholder count matches the five selection args. An empty array still
     * yields one placeholder.
     */
    private static String buildMimeSelection(String[] mimeTypes) {

        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE);

        for (int i = 0; i < mimeTypes.length - 1; i++) {

            selection.append("=?").append(" or ").append(MediaStore.MediaColumns.MIME_TYPE);
        }

        return selection.append("=?").toString();
    }

    /**
     * Returns without scanning, and without any callback, when either argument is null.
     */
    public static void scanImages(Activity activity, final MediaScanner.MediaScanListener listener) {

        if (activity == null || listener == null) {

            return;
        }

        new Thread(() -> {

            final ArrayList<MediaModel> images = new ArrayList<>();

            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.MIME_TYPE, MediaStore.Images.ImageColumns.WIDTH, MediaStore.Images.ImageColumns.HEIGHT};
            // The same array serves as the selection args, one per placeholder from
            // buildMimeSelection, so only those five MIME types are matched.
            Cursor cursor = activity.getContentResolver().query(external, projection, buildMimeSelection(IMAGE_MIME_TYPES), IMAGE_MIME_TYPES, MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc");
            if(cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                    if (path == null) {
                        continue;
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        continue;
                    }
                    // A file that exists but reports 0 bytes, or whose length check throws, is
                    // skipped.
                    long size = FileSizeUtil.getFileLength(file);
                    if (size <= 0) {
                        continue;
                    }

                    MediaModel image = new MediaModel();
                    image.setPath(path);
                    image.setName(file.getName());
                    image.setSizeV(size);
                    image.setSize(FileSizeUtil.formatSize(size));
                    image.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)));
                    image.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)));
                    image.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)));
                    image.setFlag(0);
                    images.add(image);
                }

                // The cursor is closed before the callback, and the list is handed over only after
                // the loop, so the listener gets the whole result at once; it gets an empty list
                // when no row qualified.
                cursor.close();
                activity.runOnUiThread(() -> listener.onScanned(images));
            }
        }).start();
    }

    public static void scanVideos(Activity activity, final MediaScanner.MediaScanListener listener) {

        if (activity == null || listener == null) {

            return;
        }

        new Thread(() -> {

            final ArrayList<MediaModel> videos = new ArrayList<>();

            Uri external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.MIME_TYPE, MediaStore.Video.VideoColumns.WIDTH,
                    MediaStore.Video.VideoColumns.HEIGHT};
            // Unlike scanImages, no MIME condition is built; the selection is empty and has no
            // args.
            String selection = "";
            String[] selectionArgs = new String[]{};
            Cursor cursor = activity.getContentResolver().query(external, projection, selection, selectionArgs, MediaStore.MediaColumns.DATE_MODIFIED + " desc");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                    if (path == null) {
                        continue;
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        continue;
                    }
                    long size = FileSizeUtil.getFileLength(file);
                    if (size <= 0) {
                        continue;
                    }

                    //判断视频的合法性
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                    // Rows whose duration in milliseconds is zero or negative are dropped before
                    // formatting.
                    if (duration <= 0) {
                        continue;
                    }

                    String durationText = formatDuration(duration);
                    // Drops clips shorter than one second: 999 ms becomes 0 s after integer
                    // division and formats as 00:00.
                    if (durationText.equals("00:00")) {
                        continue;
                    }

                    MediaModel video = new MediaModel();
                    video.setPath(path);
                    video.setName(file.getName());
                    video.setSizeV(size);
                    video.setSize(FileSizeUtil.formatSize(size));
                    // Stores both the raw milliseconds and the formatted text already computed for
                    // the check above.
                    video.setDuration(duration, durationText);
                    video.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)));
                    video.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns.WIDTH)));
                    video.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Video.VideoColumns.HEIGHT)));
                    // Flag 2 marks videos, beside 0 for images and 1 for audio set by the other
                    // scans.
                    video.setFlag(2);
                    videos.add(video);
                }

                cursor.close();
                activity.runOnUiThread(() -> listener.onScanned(videos));
            }
        }).start();
    }


    public static void scanAudio(Activity activity, final MediaScanner.MediaScanListener listener) {

        if (activity == null || listener == null) {

            return;
        }

        new Thread(() -> {

            final ArrayList<MediaModel> audios = new ArrayList<>();

            Uri external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // Unlike the other scans, no width or height is projected, so audio models never have
            // those fields set.
            String[] projection = new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.MIME_TYPE};
            String selection = "";
            String[] selectionArgs = new String[]{};
            Cursor cursor = activity.getContentResolver().query(external, projection, selection, selectionArgs, MediaStore.Audio.AudioColumns.DATE_MODIFIED + " desc");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    if (path == null) {
                        continue;
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        continue;
                    }
                    long size = FileSizeUtil.getFileLength(file);
                    if (size <= 0) {
                        continue;
                    }
                    //判断音频的合法性
                    long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    if (duration <= 0) {
                        continue;
                    }

                    String durationText = formatDuration(duration);
                    // Same one-second floor as for videos; both checks rely on formatDuration
                    // returning 00:00 for 0 to 999 ms.
                    if (durationText.equals("00:00")) {
                        continue;
                    }
                    MediaModel audio = new MediaModel();
                    audio.setPath(path);
                    audio.setName(file.getName());
                    audio.setSizeV(size);
                    audio.setSize(FileSizeUtil.formatSize(size));
                    audio.setDuration(duration, durationText);
                    audio.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)));
                    audio.setFlag(1);
                    audios.add(audio);
                }

                cursor.close();
                activity.runOnUiThread(() -> listener.onScanned(audios));
            }
        }).start();
    }


    /**
     * Converts milliseconds to minutes and seconds and drops the leftover milliseconds. Minutes
     * are not capped at 59, so 3725000 ms gives 3725 s, which is 62 min 5 s and the text 62:05.
     * Locale.CHINA keeps the digits ASCII.
     */
    public static String formatDuration(long duration) {

        duration /= 1000;
        long m = duration / 60;
        long s = duration % 60;
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * Receives the finished list on the UI thread; the parameter is named images, but the audio
     * and video scans pass their lists through it too.
     */
    public interface MediaScanListener {

        /**
         * the method will be called after media files scanned
         *
         * @param images
         */
        public void onScanned(ArrayList<MediaModel> images);
    }
}
