/*
 * Payload of publicHomeLogin: two AccessBean objects, under courseAccessRespDTO and
 * courseAccessPlaybackRespDTO, plus three strings. Each AccessBean carries only access_token,
 * whose underscore must match the JSON key.
 */
package com.quatetec.edu.model.bean;

import java.io.Serializable;

public class LiveLoginBean implements Serializable {
    private AccessBean courseAccessRespDTO;
    private AccessBean courseAccessPlaybackRespDTO;
    private String smallClassLive;
    private String smallType;
    private String vid;

    public AccessBean getCourseAccessRespDTO() { return courseAccessRespDTO; }

    public AccessBean getCourseAccessPlaybackRespDTO() { return courseAccessPlaybackRespDTO; }

    public String getSmallClassLive() { return smallClassLive; }

    public String getSmallType() { return smallType; }

    public String getVid() { return vid; }

    public static class AccessBean implements Serializable {
        private String access_token;

        public String getAccess_token() { return access_token; }
    }
}
