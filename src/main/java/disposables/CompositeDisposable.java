/*
 * Collects Disposables and disposes them together. The list is guarded by this object's monitor,
 * and a volatile flag lets callers skip locking once disposal has happened. After dispose, add,
 * delete and remove return false, and add also disposes what it was handed.
 */
package disposables;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {

  /**
   * Created by the first add and set back to null by dispose, so null means either nothing was
   * added yet or the container is disposed.
   */
  public LinkedList resources;
  public volatile boolean disposed;

  // — Public Methods

  @Override
  public final void dispose() {
    if (disposed) {
      return;
    }

    List list = null;
    LinkedList resources;
    // The flag is checked again under the lock and the list is detached, so only one caller
    // proceeds, and it disposes the items outside the lock.
    synchronized (this) {
      if (disposed) {
        return;
      }
      disposed = true;
      resources = this.resources;
      this.resources = null;
    }
    if (resources == null) {
      return;
    }
    for (Object o : resources) {
      try {
        ((Disposable) o).dispose();
      } catch (Throwable ex) {
        // Fatal errors are rethrown at once, while others are gathered so the remaining items
        // still get disposed. Afterwards a single error is rethrown as is, and two or more are
        // wrapped in a CompositeException.
        Exceptions.throwIfFatal(ex);
        if (list == null) {
          list = new ArrayList();
        }
        list.add(ex);
      }
    }
    if (list != null) {
      if (list.size() == 1) {
        throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
      }
      throw new CompositeException(list);
    }

  }

  @Override
  public final boolean isDisposed() {
    return disposed;
  }

  @Override
  public final boolean add(Disposable d) {
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          LinkedList ll = resources;
          if (ll == null) {
            ll = new LinkedList();
            resources = ll;
          }
          ll.add(d);
          return true;
        }
      }
    }
    d.dispose();
    return false;
  }

  @Override
  public final boolean remove(Disposable disposable) {
    if (delete(disposable)) {
      disposable.dispose();
      return true;
    }
    return false;
  }

  /**
   * Removes the given Disposable without disposing it.
   * @param d the Disposable to remove
   * @return true if the operation was successful
   */
  @Override
  public final boolean delete(Disposable d) {
    if (d == null) {
      throw new NullPointerException("Disposable item is null");
    }

    if (disposed) {
      return false;
    }

    synchronized (this) {
      if (disposed) {
        return false;
      }

      LinkedList ll = resources;
      if (ll == null || !ll.remove(d)) {
        return false;
      }
    }
    return true;
  }
}
