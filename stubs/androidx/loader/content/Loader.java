/*
 * Stand-in for AndroidX Loader's Loader, which no registry here serves.
 */
package androidx.loader.content;

import android.content.Context;

public class Loader<D> {
    private OnLoadCompleteListener<D> listener;

    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(Loader<D> loader, D data);
    }

    public Loader(Context context) {
    }

    public void registerListener(int id, OnLoadCompleteListener<D> listener) {
        // Replaces any listener already set, where AndroidX throws.
        this.listener = listener;
    }

    public final void startLoading() {
        onStartLoading();
    }

    protected void onStartLoading() {
    }

    public void forceLoad() {
        onForceLoad();
    }

    protected void onForceLoad() {
    }

    public void deliverResult(D data) {
        if (listener != null) listener.onLoadComplete(this, data);
    }
}
