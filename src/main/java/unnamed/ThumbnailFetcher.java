/*
 * Loads a video's mini thumbnail as a stream. loadData asks the ContentResolverSource for the
 * thumbnail's file path. If the file exists, it opens it through the ContentResolver and reports
 * the stream or the failure to the callback. createDataFetcher takes the resolver from a Context
 * and uses the source as given. The fetcher keeps no state between calls.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens the media store's thumbnail of a video Uri (glide's ThumbFetcher); the data is null when
 * the video has no thumbnail, and the callback owns the stream.
 */
public final class ThumbnailFetcher implements DataFetcherCallback<InputStream> {
    public final ContentResolver contentResolver;
    public final Uri mediaStoreImageUri;
    public final ContentResolverSource query;

    public ThumbnailFetcher(ContentResolver contentResolver, Uri mediaStoreImageUri, ContentResolverSource query) {
        this.contentResolver = contentResolver;
        this.mediaStoreImageUri = mediaStoreImageUri;
        this.query = query;
    }

    public static ThumbnailFetcher createDataFetcher(Context context, Uri uri, ContentResolverSource query) {
        return new ThumbnailFetcher(context.getContentResolver(), uri, query);
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        InputStream inputStream;
        try {
            String path = query.thumbnailPath(mediaStoreImageUri);
            // A missing path, or a path that is not an existing regular file, gives a null stream.
            // The callback receives that null as data, not as a failure.
            inputStream = path == null || !new File(path).isFile() ? null
                    : contentResolver.openInputStream(Uri.fromFile(new File(path)));
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }
        // Reached both for an opened stream and for the null case. The callback is responsible for
        // closing a non-null stream.
        callback.onDataReady(inputStream);
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    /**
     * Looks up the mini thumbnail of a video in the media store.
     */
    public static class ContentResolverSource {
        public final ContentResolver contentResolver;

        public ContentResolverSource(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        /**
         * The thumbnail file's path, or null when the media store has none.
         */
        public String thumbnailPath(Uri uri) {
            // The video id is the Uri's last path segment, matched against the VIDEO_ID column.
            // For example, a Uri ending in /42 gives "42".
            String videoId = uri.getLastPathSegment();
            // Both values are bound as selection arguments rather than joined into the SQL, with
            // MINI_KIND turned into a string.
            Cursor cursor = contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Thumbnails.DATA},
                    MediaStore.Video.Thumbnails.KIND + " = ? AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                    new String[]{String.valueOf(MediaStore.Video.Thumbnails.MINI_KIND), videoId}, null);
            // ContentResolver.query can return null, for example when the provider is unavailable.
            // That case is treated as no thumbnail.
            if (cursor == null) {
                return null;
            }
            try {
                // Only the first matching row is used. Column 0 is DATA, the only projected
                // column.
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                // Closed in finally, so the cursor is released even if reading the row throws.
                cursor.close();
            }
        }
    }
}
