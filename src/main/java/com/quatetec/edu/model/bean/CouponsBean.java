/*
 * One coupon from queryCoupons; price is a double, and endTime is kept as the raw string the
 * server sends.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class CouponsBean implements Serializable {
    private int id;
    private double price;
    private String couponTypeName;
    private String endTime;

    public int getId() { return id; }

    public double getPrice() { return price; }

    public String getCouponTypeName() { return couponTypeName; }

    public String getEndTime() { return endTime; }
}
