/*
 * Payload of webSign, filled by Gson from JSON keys equal to the field names. It has only read
 * getters; userNumber is a long, so numbers beyond int range still fit.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class BjySignBean implements Serializable {
    private String domain;
    private String userName;
    private String userAvatar;
    private String roomId;
    private String sign;
    private long userNumber;

    public String getDomain() { return domain; }

    public String getUserName() { return userName; }

    public String getUserAvatar() { return userAvatar; }

    public String getRoomId() { return roomId; }

    public String getSign() { return sign; }

    public long getUserNumber() { return userNumber; }
}
