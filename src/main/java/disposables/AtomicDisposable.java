package disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

/**
 * An atomic Disposable container that allows atomically updating the contained Disposable in a
 * lock-free and thread-safe way; when the AtomicDisposable is terminated, the contained disposable is also disposed.
 */
public final class AtomicDisposable extends AtomicReference<Disposable>
    implements Disposable {

  /**
   * Swaps in DISPOSED and disposes the previous value; later calls find DISPOSED and do nothing.
   */
  @Override
  public final void dispose() {
    DisposableHelper.dispose(this);
  }

  @Override
  public final boolean isDisposed() {
    return get() == DisposableHelper.DISPOSED;
  }
}
