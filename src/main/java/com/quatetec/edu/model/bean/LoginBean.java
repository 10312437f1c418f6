/*
 * Payload of login. LoginActivity copies each field into shared preferences on success, storing
 * the phone under the key name and the name under user_name.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String token;
    private String account;
    private String phone;
    private String name;
    private String avatar;
    private int sourceId;

    public String getToken() { return token; }

    public String getAccount() { return account; }

    public String getPhone() { return phone; }

    public String getName() { return name; }

    public String getAvatar() { return avatar; }

    public int getSourceId() { return sourceId; }
}
