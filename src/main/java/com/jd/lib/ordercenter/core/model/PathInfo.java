/*
 * Groups a route's courier, delivery terminal, warehouse and customer records, with the delivery
 * status held in the nested PathState.
 */
package com.jd.lib.ordercenter.core.model;

public class PathInfo {

    /**
     * 配送员
     */
    public DeliveryMan psy;
    /**
     * 配送商
     */
    public DeliveryTerminal zhandian;

    /**
     * 仓库
     */
    public BaseSite cangku;

    /**
     * 客户
     */
    public BaseSite customer;

    /**
     * 配送状态
     */
    public PathState orderstatetime;

   /**
    * The string fields start as empty strings, and the int codes stay zero until assigned.
    */
   public static class PathState {

        /**
         * 是否当前选中的一个状态
         */
        public int state;

        public String isLargeOrder = "";
        public String ishomeRoute = "";

        /**
         * 物流运营商
         */
        public String carrier = "";

       /**
        * 配送员，配送商
       */
       public int shipmentType;
       /**
        * 全程跟踪节点状态
       */
       public int trackState;

       public int distributeType;
    }
}
