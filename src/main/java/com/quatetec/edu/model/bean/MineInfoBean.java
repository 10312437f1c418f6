/*
 * Payload of baseInfo and updateAvatar, exposing only the avatar URL.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class MineInfoBean implements Serializable {
    private String avatarUrl;

    public String getAvatarUrl() { return avatarUrl; }
}
