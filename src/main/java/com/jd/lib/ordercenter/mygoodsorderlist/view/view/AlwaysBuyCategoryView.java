/*
 * Builds a compound view that inflates its own layout into itself and arranges the category
 * RecyclerView found inside it as a four-column grid; both constructors prepare an empty category
 * list and then run the same setup.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.view.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jd.lib.ordercenter.R;
import com.jd.lib.ordercenter.core.model.CategoryEntity;

import java.util.ArrayList;

public class AlwaysBuyCategoryView extends LinearLayout {

    private RecyclerView recyclerView;
    /**
     * Created empty in both constructors, so it is never null once the view exists.
     */
    private ArrayList<CategoryEntity> categories;

    // Constructor
    public AlwaysBuyCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        categories = new ArrayList<>();
        initView(context);
    }

    public AlwaysBuyCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        categories = new ArrayList<>();
        initView(context);
    }

    /**
     * Inflates the layout and sets up a four-column grid for the category list.
     *
     * @param context
     */
    private void initView(Context context) {
        // my_always_buy_category_layout
        LayoutInflater.from(context).inflate(R.layout.my_always_buy_category_layout, this, true);
        // Four spans per row, so for example eight one-span items fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        // This lookup only succeeds because the inflate above attached the layout to this view;
        // run before it, it would return null and setLayoutManager would throw.
        recyclerView = findViewById(R.id.my_always_buy_category_recyclerview);
        recyclerView.setLayoutManager(layoutManager);
    }
}
