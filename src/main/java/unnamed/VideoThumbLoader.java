/*
 * Model loader that turns media-store video Uris into thumbnail input streams. handles accepts
 * only media Uris with a video path segment. buildLoadData declines invalid sizes and any request
 * whose duration option is not -1, and otherwise pairs a MediaStoreVideoFetcher key with a fetcher
 * that reads thumbnails through the content resolver.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class VideoThumbLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public VideoThumbLoader(Context context) {
        // The application context is kept, so the loader does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri model) {
        return Utils.isMediaUri(model) && model.getPathSegments().contains("video");
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, OptionMap options) {
        if (!Utils.isValidSize(width, height))
            return null;
        Long duration = options.get(VideoOptions.VIDEO_DURATION);
        // A missing duration option also returns null, so callers must set it to exactly -1 to get
        // a result.
        if (duration == null || duration != -1L)
            return null;
        return new LoadData<>(new MediaStoreVideoFetcher(model),
                ThumbnailFetcher.createDataFetcher(context, model,
                        new ThumbnailFetcher.ContentResolverSource(context.getContentResolver())));
    }

    public static class VideoThumbFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public VideoThumbFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build makes a new loader, and its constructor switches to the application
            // context.
            return new VideoThumbLoader(context);
        }
    }
}
