package disposables;

import queues.QueueFuseable;

/**
 * Both constants behave alike: always empty, poll yields null, offer throws and dispose does
 * nothing.
 */
public enum EmptyDisposable implements QueueFuseable<Object> {
  INSTANCE,
  NEVER;


  @Override
  public final void dispose() {
  }

  @Override
  public final int requestFusion() {
    return 2;
  }
  @Override public final boolean isEmpty() { return true; }
  @Override
  public final boolean offer(Object value) {
    throw new UnsupportedOperationException("Should not be called!");
  }
  @Override
  public final Object poll() { return null; }

  @Override
  public final void clear() {

  }
}
