/*
 * Gives every row the same pixel gap, read once from the item_spacing dimension when the
 * decoration is created.
 */
package ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ship.name.generator.otp.fandom.pairings.R;

/**
 * Spaces the rows of a list by the item_spacing dimension.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Because every side gets the spacing, two neighbouring rows end up 2 × spacing apart
        // while the list edges get 1 × spacing.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
