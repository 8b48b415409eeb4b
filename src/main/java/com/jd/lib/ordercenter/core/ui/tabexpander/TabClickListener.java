/*
 * Click handler attached to each tab cell of an AbstractTabExpandView. It restyles the cells
 * through the owner's shared tabViews and selectedPosition, then reports the tab to the owner.
 */
package com.jd.lib.ordercenter.core.ui.tabexpander;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.ordercenter.core.R;
import com.jd.lib.ordercenter.core.model.OrderTab;

final class TabClickListener implements View.OnClickListener {
    final AbstractTabExpandView owner;
    final OrderTab tab;

    TabClickListener(AbstractTabExpandView owner, OrderTab tab) {
        this.owner = owner;
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        // Maps the 1-based listId to the cell's list index. If no cell exists at that index, or at
        // selectedPosition, the lookup returns null and the restyling below fails.
        int selectItemPosition = this.tab.listId - 1;
        ((TextView) owner.tabViews.get(owner.selectedPosition)).setBackgroundResource(R.drawable.expand_tab_unselected_shape);
        ((TextView) owner.tabViews.get(owner.selectedPosition)).setTextColor(Color.parseColor("#262626"));
        ((TextView) owner.tabViews.get(owner.selectedPosition)).setTypeface(Typeface.DEFAULT);

        ((TextView) owner.tabViews.get(selectItemPosition)).setBackgroundResource(R.drawable.expand_tab_selected_shape);
        ((TextView) owner.tabViews.get(selectItemPosition)).setTextColor(Color.parseColor("#F2270C"));
        ((TextView) owner.tabViews.get(selectItemPosition)).setTypeface(Typeface.DEFAULT_BOLD);

        // Notified only after both cells have been restyled; selectedPosition itself is left
        // unchanged here.
        this.owner.onTabSelected(this.tab);
    }
}
