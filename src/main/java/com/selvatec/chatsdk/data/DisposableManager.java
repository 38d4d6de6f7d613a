/*
 * Collects Disposables in a lazily created set and disposes them all in one call, after which
 * anything added is disposed at once. Adding and disposing read a volatile flag and check it again
 * under the lock, so a concurrent add either joins the set before shutdown or is disposed itself.
 */
package com.selvatec.chatsdk.data;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

public class DisposableManager {

    /**
     * Set only once and never cleared, then read outside the lock as a fast path.
     */
    private volatile boolean disposed;


    private OpenHashSet<Disposable> resources;

    /**
     * Entries stay in the set until dispose(), since nothing removes them.
     */
    public void addDisposable(@NonNull Disposable d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        resources = set;
                    }
                    set.add(d);
                    return;
                }
            }
        }

        // Reached only once disposed, so late additions are cancelled instead of kept.
        d.dispose();
    }


    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The set is detached under the lock but disposed outside it, so no Disposable runs
            // its disposal while this lock is held.
            disposed = true;
            set = resources;
            resources = null;
        }

        dispose(set);
    }

    private void dispose(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // keys() is the backing hash table, whose empty slots are null; the instanceof test skips
        // them.
        Object[] array = set.keys();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once; other errors are collected so the
                    // remaining Disposables are still disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            // A single error is rethrown on its own (wrapped if checked); several are thrown
            // together as a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
