// Stands in for com.truizlop.sectionedrecyclerview, which no registry serves (and which was built
// on the support library's RecyclerView). Holds only what FavoriteListFragment uses.
package com.truizlop.sectionedrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Headers and footers take the whole row of the grid; items take one span.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
