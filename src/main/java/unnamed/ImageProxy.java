/*
 * Closeable image handle exposing size, pixel planes, metadata, crop rectangle and format, with
 * close redeclared without a checked exception.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;

public interface ImageProxy

extends AutoCloseable {
  @Override
  void close();

  int getWidth();

  int getHeight();

  @SuppressLint("ArrayReturn")
  Plane[] getPlanes();

  ImageInfo getImageInfo();

  Rect getCropRect();

  int getFormat();

  interface Plane

  {
  }
}
