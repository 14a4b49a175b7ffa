/*
 * Plain JUnit tests of disposable containers, once-only disposable fields, the scheduler and error
 * plugins, and a random supplier. Errors that can't be thrown back to a caller go to the current
 * thread's uncaught exception handler. catchReports points that handler at the reported list
 * before each test, and releaseReports clears it afterwards. Assertions on reported therefore see
 * only the errors of their own test, in the order they arrived.
 */
package com.cyneren.pro.lib;

import static org.junit.Assert.*;

import app.rx.RxPlugins;
import disposables.AtomicDisposable;
import disposables.CompositeDisposable;
import disposables.DisposableHelper;
import disposables.EmptyDisposable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import random.RandomSupplier;

public class RxLibrariesTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Throwable> reported = new ArrayList<>();

    @Before
    public void catchReports() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> reported.add(error));
    }

    @After
    public void releaseReports() {
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    /**
     * Gives a disposable whose dispose throws, used to check how containers pass on member
     * failures.
     */
    private static Disposable failing() {
        return Disposables.fromAction(() -> {
            throw new IllegalStateException("member failed");
        });
    }

    // CompositeDisposable disposes its members once, disposes late additions at once, and reports member failures.
    @Test
    public void compositeDisposable() {
        CompositeDisposable set = new CompositeDisposable();
        Disposable a = Disposables.empty(), b = Disposables.empty(), c = Disposables.empty();
        assertTrue(set.add(a) && set.add(b) && set.add(c));
        // delete takes c out without disposing it. remove takes b out and disposes it. A second
        // remove of b returns false because b is no longer a member.
        assertTrue(set.delete(c));
        assertFalse(c.isDisposed());
        assertTrue(set.remove(b));
        assertTrue(b.isDisposed());
        assertFalse(set.remove(b));
        set.dispose();
        assertTrue(set.isDisposed() && a.isDisposed());
        Disposable late = Disposables.empty();
        // Once the set is disposed, add refuses new members and disposes them at once instead of
        // keeping them.
        assertFalse(set.add(late));
        assertTrue(late.isDisposed());

        CompositeDisposable one = new CompositeDisposable();
        Disposable after = Disposables.empty();
        one.add(failing());
        one.add(after);
        // With a single failing member, its exception is rethrown unwrapped, and the member added
        // after it is still disposed.
        assertEquals("member failed", assertThrows(IllegalStateException.class, one::dispose).getMessage());
        assertTrue(after.isDisposed());
        CompositeDisposable two = new CompositeDisposable();
        two.add(failing());
        two.add(failing());
        // With two failures, both are wrapped in one CompositeException whose size is 2.
        assertEquals(2, assertThrows(CompositeException.class, two::dispose).size());
    }

    // DisposableHelper sets a field once (a second live one is disposed and reported), disposes it for good.
    @Test
    public void disposableHelper() {
        AtomicDisposable field = new AtomicDisposable();
        Disposable first = Disposables.empty(), second = Disposables.empty(), third = Disposables.empty();
        assertTrue(DisposableHelper.setOnce(field, first));
        // The second setOnce leaves first in place, disposes second, and reports "Disposable
        // already set!" to the thread's handler.
        assertFalse(DisposableHelper.setOnce(field, second));
        assertTrue(second.isDisposed());
        assertFalse(first.isDisposed());
        assertEquals("Disposable already set!", reported.get(0).getMessage());
        field.dispose();
        assertTrue(first.isDisposed() && field.isDisposed());
        // After the field is disposed, setOnce disposes third without a new report, so reported
        // still holds one error.
        assertFalse(DisposableHelper.setOnce(field, third));
        assertTrue(third.isDisposed());
        assertEquals(1, reported.size());
        assertTrue(EmptyDisposable.INSTANCE.isDisposed() && !EmptyDisposable.NEVER.isDisposed());
        assertNull(EmptyDisposable.NEVER.poll());
    }

    // RxPlugins makes schedulers (null and failures propagated) and hands errors to the thread's handler.
    @Test
    public void rxPlugins() {
        Scheduler single = Schedulers.single();
        assertSame(single, RxPlugins.createScheduler(() -> single));
        // A supplier that returns null gives a NullPointerException. A checked exception thrown by
        // the supplier comes back wrapped in a RuntimeException with that exception as its cause.
        assertThrows(NullPointerException.class, () -> RxPlugins.createScheduler(() -> null));
        IOException failure = new IOException("no scheduler");
        assertSame(failure, assertThrows(RuntimeException.class, () -> RxPlugins.createScheduler(() -> {
            throw failure;
        })).getCause());
        // Reports land at indexes 0, 1 and 2. The checked IOException arrives as the cause of an
        // UndeliverableException, the IllegalStateException arrives unwrapped, and null arrives as
        // a NullPointerException.
        RxPlugins.onError(failure);
        RxPlugins.onError(new IllegalStateException("kept"));
        RxPlugins.onError(null);
        assertTrue(reported.get(0) instanceof UndeliverableException);
        assertSame(failure, reported.get(0).getCause());
        assertEquals("kept", reported.get(1).getMessage());
        assertTrue(reported.get(2) instanceof NullPointerException);
        assertThrows(NullPointerException.class, () -> RxPlugins.checkRunnable(null));
    }

    // RandomSupplier draws from the calling thread's random.
    @Test
    public void randomSupplier() {
        RandomSupplier random = new RandomSupplier();
        assertSame(ThreadLocalRandom.current(), random.getImpl());
        // The upper bound is exclusive, so the value lies in 3 to 6.
        int value = random.nextInt(3, 7);
        assertTrue(value >= 3 && value < 7);
        assertEquals(8, random.nextBytes(8).length);
    }
}
