package disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.ProtocolViolationException;
import app.rx.RxPlugins;
import io.reactivex.disposables.Disposable;

/**
 * A single-value enum whose DISPOSED constant marks a reference as permanently terminated; its own
 * dispose does nothing, so it can be disposed repeatedly.
 */
public enum DisposableHelper implements Disposable {
  DISPOSED;



  // Init

  DisposableHelper(){

  }

  // — Static Utils

  /**
   * Atomically sets the given Disposable into the AtomicReference and
   * if there was one already,
   * the given Disposable is disposed and an error is reported
   * unless the existing one is DISPOSED.
   *
   * @param resource the target reference
   * @param newer the new Disposable
   */
  public static boolean setOnce(
      AtomicReference<Disposable> resource,
      Disposable newer) {
    if (newer == null) {
      throw new NullPointerException("d is null");
    }
    // The loop repeats only when the swap fails and the field then reads back null.
    for (; ; ) {
      if (resource.compareAndSet(null, newer)) {
        return true;
      } else if (resource.get() != null) {
        newer.dispose();
        Disposable d = resource.get();
          // A field already DISPOSED is silent; only a second live Disposable reports an error.
          if (d != DISPOSED) {
            RxPlugins.onError(new ProtocolViolationException("Disposable already set!"));
          }
        return false;
      }
    }
  }

  /**
   * Atomically disposes the Disposable in the field.
   *
   * @param field the target field
   */
  public static void dispose(AtomicReference field) {
    Disposable current = (Disposable)field.get();
    Disposable d = DISPOSED;
    if (current != d) {
      // getAndSet hands the old value to one caller only, so it is disposed once.
      current = (Disposable) field.getAndSet(d);
        if (current != d) {
          if (current != null) {
            current.dispose();
          }
        }
    }
  }

  @Override
  public final void dispose() {
  }

  @Override
  public final boolean isDisposed() {
    return true;
  }

}
