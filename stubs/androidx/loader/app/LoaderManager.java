/*
 * Stand-in for AndroidX Loader's LoaderManager, which no registry here serves: one loader per id,
 * whose results reach the callbacks' onLoadFinished.
 */
package androidx.loader.app;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.loader.content.Loader;

public class LoaderManager {
    private final SparseArray<Loader> loaders = new SparseArray<>();

    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    /** Starts the loader for this id unless one already exists. */
    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Loader<D> loader = loaders.get(id);
        // An existing loader is returned as is; unlike AndroidX, its last result is not delivered
        // again to these callbacks.
        return loader != null ? loader : restartLoader(id, args, callbacks);
    }

    /** Replaces the loader for this id with a new one and starts it. */
    public <D> Loader<D> restartLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Loader<D> loader = callbacks.onCreateLoader(id, args);
        loaders.put(id, loader);
        loader.registerListener(id, callbacks::onLoadFinished);
        loader.startLoading();
        return loader;
    }
}
