/*
 * Payload of getPlayerToken; Gson fills the fields by name, so the JSON keys must be domain,
 * room_id and token.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class BjyPlayBackBean implements Serializable {
    private String domain;
    private String room_id;
    private String token;

    public String getDomain() { return domain; }

    public String getRoom_id() { return room_id; }

    public String getToken() { return token; }
}
