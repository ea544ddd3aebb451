/*
 * Read-only record of a pushed cancellation: title and reason, start time and both endpoints, and
 * three commission amounts. The total is its own field, not computed from the other two. Holding
 * fen in a long keeps amounts exact, so 1250 means 12.50 yuan.
 */
package com.calderen.designated.bean;

/**
 * A cancelled order as pushed; commissions in fen.
 */
public class SpecialCancelOrderPushBean {
    private String title;
    private String reason;
    private long startupTime;
    private String departure;
    private String destination;
    private long idlingCommission;
    private long waitingCommission;
    private long totalCommission;

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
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

    public long getIdlingCommission() {
        return idlingCommission;
    }

    public long getWaitingCommission() {
        return waitingCommission;
    }

    public long getTotalCommission() {
        return totalCommission;
    }
}
