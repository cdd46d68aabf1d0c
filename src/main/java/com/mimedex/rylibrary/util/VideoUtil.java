/*
 * Turns a picked video's Uri into a file path and reads a video's duration; getPath sorts the Uri
 * by scheme and by document authority, then hands the lookup to query, which reads the DATA column
 * of the first row.
 */
package com.mimedex.rylibrary.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class VideoUtil {

    /** The file path behind a picked video's Uri (file, media or document Uri); null if unknown. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            // A media document id such as "video:42" splits into a kind and a row id; only the row
            // id, 42, is used as _id in the external videos table.
            String[] split = id.split(":");
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length == 2) {
                return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{split[1]});
            }
            // A downloads document id is looked up only when it is all digits, since
            // Long.parseLong would throw on anything else.
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority()) && id.matches("\\d+")) {
                return query(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id)), null, null);
            }
            return null;
        }
        return "content".equalsIgnoreCase(uri.getScheme()) ? query(context, uri, null, null) : null;
    }

    private static String query(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException e) {
            LogX.e("VideoUtil", "query " + uri, e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /** The video's length in milliseconds; 0 when it cannot be read. */
    public static long getVideoDuring(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // extractMetadata gives milliseconds as text, for example "15320" for a 15.32 s clip;
            // a bad path or file makes setDataSource throw, and the result is 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            LogX.e("VideoUtil", "getVideoDuring " + path, e);
            return 0;
        } finally {
            try {
                // release runs in every case, and its own failure is ignored so that it cannot
                // replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
