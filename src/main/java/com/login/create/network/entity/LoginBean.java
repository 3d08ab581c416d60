/*
 * Login endpoint response, passed unchanged by LoginRequestUtils.login to its subscriber.
 */
package com.login.create.network.entity;

public class LoginBean {
    public String token;
    public String status;
    public int is_register;
}
