/*
 * Request body for getDevicesAccess, carrying OS, app version, install, channel, user agent, push
 * id and several device identifiers.
 */
package com.model.common.network.entity;

public class DevicesBody {
    public String unit_type;
    public String device_os;
    public String version;
    public String install;
    public String channel;
    public String ua;
    public String push_id;
    public String android_id;
    public String oaid;
    public String imei;
    public String device_brand;

}
