/*
 * Stand-in for AndroidX Loader's AsyncTaskLoader, which no registry here serves: a forced load runs
 * on the main looper's next turn and delivers its result.
 */
package androidx.loader.content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AsyncTaskLoader<D> extends Loader<D> {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncTaskLoader(Context context) {
        super(context);
    }

    public abstract D loadInBackground();

    @Override
    protected void onForceLoad() {
        // loadInBackground runs on the main thread here, not on a background executor as in
        // AndroidX.
        handler.post(() -> deliverResult(loadInBackground()));
    }
}
