/*
 * One adapter serves several callback interfaces and dispatches on its target and kind. Page-load
 * results go to a picture preview or selector activity, gallery clicks go to the gallery preview
 * activity, a converted camera provider goes to its holder, and attached completers go either to a
 * future chain or to the camera shutdown future.
 */
package unnamed;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PreviewCallbackAdapter
    implements CompleterAdapter.Resolver, Converter,

        OnQueryDataResultListener,
        PictureWeChatPreviewGalleryAdapter.OnItemClickListener,
        MediaSelection.SelectionCallback {
  public PreviewCallbackAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onComplete(List list, int page, boolean hasMore) {
    switch (kind) {
      // Kind 3 routes to the preview activity; every other kind goes to the selector activity.
      case 3:
        PicturePreviewActivity.onPageLoaded((PicturePreviewActivity) target, list, page, hasMore);
        break;
      default:
        PictureSelectorActivity.onPageLoaded((PictureSelectorActivity) target, list, page, hasMore);
        break;
    }
  }

  @Override
  public void onItemClick(int position, LocalMedia media, View view) {
    PictureSelectorPreviewWeChatStyleActivity.onGalleryItemClick((PictureSelectorPreviewWeChatStyleActivity) target, position, media, view);
  }

  @Override
  public Object convert(Object obj) {
    // The provider is stored before onProviderReady so the holder already has it when notified;
    // the method always returns null.
    CameraProviderHolder holder = (CameraProviderHolder) target;
    holder.cameraProvider = (androidx.camera.lifecycle.ProcessCameraProvider) obj;
    holder.onProviderReady(null);
    return null;
  }

  @Override
  public Object attachCompleter(CompleterAdapter.Completer completer) {
    switch (kind) {
      default:
        {
          ListenableFuture future = (ListenableFuture) target;
          Futures.chain(false, future, Futures.DIRECT, completer, Utils.getExecutor());
          return "nonCancellationPropagating[" + future + "]";
        }
      case 0:
        {
          CameraXImpl cameraX = (CameraXImpl) target;
          // Holding LOCK keeps the read of shutdownFuture and the listener registration together
          // against other code that locks it.
          synchronized (CameraXImpl.LOCK) {
            CameraXImpl.shutdownFuture.addListener(new ShutdownRunnable(cameraX, completer, 0), Utils.getExecutor());
            return "CameraX shutdown";
          }
        }
    }
  }

  public final Object target;

  public final int kind;
}
