/*
 * One row of up to three AlwaysBuyOrder items, tagged as type 5.
 */
package com.jd.lib.ordercenter.mygoodsorderlist.engine.entity;

import java.util.ArrayList;

public class HorizontalAlwayBuyOrder implements BaseOrder {

    public ArrayList<AlwaysBuyOrder> alwaysBuyOrders = new ArrayList<>();

    @Override
    public int getType() {
        return 5;
    }

    public static final int horizontalNum = 3;//常买横向容器每行三个数据

    /**
     * Splits the list into rows of horizontalNum and keeps the original order. It returns null,
     * not an empty list, for null or empty input. For example, 7 items give modRowCount 2 and
     * lastRowColumnCount 1, so the rows are items 0–2, 3–5 and a final row holding only item 6.
     */
    public static ArrayList<HorizontalAlwayBuyOrder> switchToHorizontalAlwayBuyOrders(ArrayList<AlwaysBuyOrder> alwaysBuyOrders) {
        if (alwaysBuyOrders == null || alwaysBuyOrders.size() == 0)
            return null;

        ArrayList<HorizontalAlwayBuyOrder> result;
        result = new ArrayList<>();
        int modRowCount = alwaysBuyOrders.size() / horizontalNum;
        int lastRowColumnCount = alwaysBuyOrders.size() % horizontalNum;
        for (int i = 0; i < modRowCount; i++) {
            HorizontalAlwayBuyOrder horizontalAlwayBuyOrder = new HorizontalAlwayBuyOrder();
            for (int j = 0; j < horizontalNum; j++) {
                AlwaysBuyOrder alwaysBuyOrder = alwaysBuyOrders.get(i * horizontalNum + j);
                horizontalAlwayBuyOrder.alwaysBuyOrders.add(alwaysBuyOrder);
            }
            result.add(horizontalAlwayBuyOrder);
        }

        // Adds the short last row only when the size is not a multiple of horizontalNum.
        if (lastRowColumnCount > 0) {
            HorizontalAlwayBuyOrder horizontalAlwayBuyOrder = new HorizontalAlwayBuyOrder();
            for (int j = 0; j < lastRowColumnCount; j++) {
                AlwaysBuyOrder alwaysBuyOrder = alwaysBuyOrders.get(modRowCount * horizontalNum + j);
                horizontalAlwayBuyOrder.alwaysBuyOrders.add(alwaysBuyOrder);
            }
            result.add(horizontalAlwayBuyOrder);
        }


        return result;
    }
}
