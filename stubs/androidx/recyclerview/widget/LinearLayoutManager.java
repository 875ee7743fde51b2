/*
 * Stand-in for AndroidX RecyclerView's LinearLayoutManager, which no registry here serves: the
 * stand-in RecyclerView always lays its items out in a vertical list.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
