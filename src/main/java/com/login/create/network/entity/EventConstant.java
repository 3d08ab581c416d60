/*
 * Integer codes that tag EventBean messages posted over EventBus.
 */
package com.login.create.network.entity;

public class EventConstant {
    public static final int USER_LOGOUT = 257;
    public static final int REFRESH_USER = 256;

}
