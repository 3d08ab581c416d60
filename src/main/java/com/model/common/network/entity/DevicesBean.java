/*
 * Response model for getDevicesAccess: an authorization string, body text, a pop_open flag and
 * nested version data with release status.
 */
package com.model.common.network.entity;

public class DevicesBean {
    public String authorization;
    public String body;
    public boolean pop_open;
    public VersionDTO version;

    public static class VersionDTO {
        public int id;
        public int type;
        public String number;
        public int is_release;
        public String body;
    }
}
