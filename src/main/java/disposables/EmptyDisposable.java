/*
 * Two inert Disposables that also serve as an always-empty fusion queue: dispose does nothing,
 * INSTANCE reports disposed and NEVER reports not disposed.
 */
package disposables;

import io.reactivex.internal.fuseable.QueueDisposable;

public enum EmptyDisposable implements QueueDisposable<Object> {
  INSTANCE,
  NEVER;


  @Override
  public final void dispose() {
  }

  @Override
  public final boolean isDisposed() {
    return this == INSTANCE;
  }

  @Override
  public final int requestFusion(int mode) {
    // Every fusion request is answered ASYNC, after which poll yields null and offer throws.
    return QueueDisposable.ASYNC;
  }
  @Override public final boolean isEmpty() { return true; }
  @Override
  public final boolean offer(Object value) {
    throw new UnsupportedOperationException("Should not be called!");
  }
  @Override
  public final boolean offer(Object v1, Object v2) {
    throw new UnsupportedOperationException("Should not be called!");
  }
  @Override
  public final Object poll() { return null; }

  @Override
  public final void clear() {

  }
}
