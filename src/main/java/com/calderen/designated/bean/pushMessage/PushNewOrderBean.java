package com.calderen.designated.bean.pushMessage;

/**
 * A new order as pushed: amount in fen, trip length in metres and time in minutes. mi and time,
 * the way from the driver to the departure point in metres and seconds, are filled in on arrival.
 */
public class PushNewOrderBean {
    private Long id;
    private Integer channelType;
    private boolean quickOrder;
    public String orderTypeName;
    public long startupTime;
    public String expenseTypeName;
    public String priceTypeName;
    public long amount;
    private double departureLatitude;
    private double departureLongitude;
    public String departureName;
    private String destinationName;
    public int estimatedDistance;
    public int estimatedDuration;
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

    public double getDepartureLatitude() {
        return departureLatitude;
    }

    public double getDepartureLongitude() {
        return departureLongitude;
    }

    public String getDestinationName() {
        return destinationName;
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
