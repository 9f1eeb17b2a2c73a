/*
 * Resolver whose behavior is picked by kind when a completer is attached. One branch parks the
 * completer in a shared reference for later completion, and another hands a Surface to a texture
 * view's pending surface request; the returned string only labels the operation.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Surface;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CompleterTask

    implements CompleterAdapter.Resolver {

  public final int kind;
  public final Object target;
  public final Object argument;

  public CompleterTask(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object attachCompleter(CompleterAdapter.Completer completer) {
    switch (kind) {
      case 0:
        {
          Objects.requireNonNull((CameraXImpl) target);
          SystemClock.elapsedRealtime();
          throw null;
        }
      case 1:
        {
          // Whoever holds this reference can later complete the future; the tag plus "-status"
          // becomes its label.
          AtomicReference reference = (AtomicReference) target;
          String tag = (String) argument;
          reference.set(completer);
          return tag + "-status";
        }
      default:
        {
          // Any kind other than 0 and 1 lands here, and completer::set receives the surface
          // request's result on the shared executor.
          androidx.camera.view.TextureViewImplementation textureViewImpl = (androidx.camera.view.TextureViewImplementation) target;
          Surface surface = (Surface) argument;
          Objects.requireNonNull(textureViewImpl);
          CameraLog.debug("TextureViewImpl", "Surface set on Preview.", null);
          textureViewImpl.surfaceRequest.provideSurface(surface, Utils.getExecutor(), completer::set);
          return "provideSurface[request=" + textureViewImpl.surfaceRequest + " surface=" + surface + "]";
        }
    }
  }
}
