package com.calderen.designated.bean.home;

/**
 * Today's figures for the home page: amounts in fen, times in minutes.
 */
public class AppHomeVO {
    private long income;
    private int orderCount;
    private long onlineTime;
    private long serviceTime;
    private boolean onLine;
    private int messageNum;
    private String message;
    private CurrentOrder currentOrder;

    public long getIncome() {
        return income;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public String getMessage() {
        return message;
    }

    public CurrentOrder getCurrentOrder() {
        return currentOrder;
    }

    public static class CurrentOrder {
        private long id;
        private String typeName;
        private long startupTime;
        private String departure;
        private String destination;
        private long amount;

        public long getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public long getStartupTime() {
            return startupTime;
        }

        public String getDeparture() {
            return departure;
        }

        public String getDestination() {
            return destination;
        }

        public long getAmount() {
            return amount;
        }
    }
}
