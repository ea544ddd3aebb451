/*
 * Home-page data that MainHomeFragment reads straight from the public fields; only messageNum sits
 * behind a getter.
 */
package com.calderen.designated.bean.home;

/**
 * Today's figures for the home page: amounts in fen, times in minutes.
 */
public class AppHomeVO {
    public long income;
    public int orderCount;
    public long onlineTime;
    public long serviceTime;
    public boolean onLine;
    private int messageNum;
    public String message;
    /**
     * Null when no trip is in progress; MainHomeFragment then hides its task panel.
     */
    public CurrentOrder currentOrder;

    public int getMessageNum() {
        return messageNum;
    }

    public static class CurrentOrder {
        public long id;
        public String typeName;
        public long startupTime;
        public String departure;
        public String destination;
        /**
         * In fen, like income.
         */
        public long amount;
    }
}
