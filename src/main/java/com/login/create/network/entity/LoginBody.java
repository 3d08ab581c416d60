package com.login.create.network.entity;

import com.google.gson.JsonObject;

/**
 * Body of /v1/passport.login.
 */
public class LoginBody {
    /** "phone", "umeng" or "wechat" */
    public String type;
    /** The credentials of that type, e.g. {"phone": .., "code": ..} */
    public JsonObject code;
}
