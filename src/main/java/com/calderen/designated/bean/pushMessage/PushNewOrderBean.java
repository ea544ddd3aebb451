package com.calderen.designated.bean.pushMessage;

/**
 * A new order as pushed: amount in fen, trip length in metres and time in minutes. mi and time,
 * the way from the driver to the departure point in metres and seconds, are filled in on arrival.
 */
public class PushNewOrderBean {
    private Long id;
    private Integer channelType;
    private boolean quickOrder;
    private String orderTypeName;
    private long startupTime;
    private String expenseTypeName;
    private String priceTypeName;
    private long amount;
    private double departureLatitude;
    private double departureLongitude;
    private String departureName;
    private String destinationName;
    private int estimatedDistance;
    private int estimatedDuration;
    private int mi;
    private float time;

    public Long getId() {
        return id;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public boolean isQuickOrder() {
        return quickOrder;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public long getStartupTime() {
        return startupTime;
    }

    public String getExpenseTypeName() {
        return expenseTypeName;
    }

    public String getPriceTypeName() {
        return priceTypeName;
    }

    public long getAmount() {
        return amount;
    }

    public double getDepartureLatitude() {
        return departureLatitude;
    }

    public double getDepartureLongitude() {
        return departureLongitude;
    }

    public String getDepartureName() {
        return departureName;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public int getEstimatedDistance() {
        return estimatedDistance;
    }

    public int getEstimatedDuration() {
        return estimatedDuration;
    }

    public int getMi() {
        return mi;
    }

    public void setMi(int mi) {
        this.mi = mi;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }
}
