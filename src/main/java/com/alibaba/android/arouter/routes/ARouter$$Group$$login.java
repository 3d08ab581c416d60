/*
 * Registers the two login screens with ARouter: when the router loads the "login" group it calls
 * loadInto, which puts each path into the shared atlas with a RouteMeta naming the activity class
 * to launch.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.login.create.activity.ClickLoginActivity;
import com.login.create.activity.PhoneLoginActivity;

import java.util.Map;

/**
 * Routes in the "login" group (the paths in com.model.common.utils.RouteHelper), reached through
 * ARouter$$Root$$model_login.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas key keeps its mixed case while the path stored inside RouteMeta is lower-cased;
    // "login" must match the group name that ARouter$$Root$$model_login maps to this class.
    atlas.put("/login/ClickLoginActivity", RouteMeta.build(RouteType.ACTIVITY, ClickLoginActivity.class, "/login/clickloginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/PhoneLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/login/phoneloginactivity", "login", null, -1, -2147483648));
  }
}
