/*
 * Fills the "mine" group's route table with fifteen activity routes, all with priority -1 and
 * extra -2147483648, which is Integer.MIN_VALUE. ARouter$$Root$$model_mine maps the group name
 * "mine" to this class, so the router finds this table under that group name. Only the web route
 * declares parameter types; the other fourteen pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.login.create.activity.ClickLoginActivity;
import com.model.mine.activity.AboutActivity;
import com.model.mine.activity.BindPhoneActivity;
import com.model.mine.activity.CustomerActivity;
import com.model.mine.activity.DeviceActivity;
import com.model.mine.activity.FeedbackActivity;
import com.model.mine.activity.LogoutActivity;
import com.model.mine.activity.LogoutSureActivity;
import com.model.mine.activity.PermissionActivity;
import com.model.mine.activity.ProtocolActivity;
import com.model.mine.activity.ReportActivity;
import com.model.mine.activity.UpdateNickNameActivity;
import com.model.mine.activity.UpdatePhoneActivity;
import com.model.mine.activity.VipActivity;
import com.model.mine.activity.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep the capitals of their class names while the path stored in RouteMeta is
    // lower-cased, as "/mine/AboutActivity" against "/mine/aboutactivity".
    atlas.put("/mine/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/mine/aboutactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/mine/bindphoneactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/CustomerActivity", RouteMeta.build(RouteType.ACTIVITY, CustomerActivity.class, "/mine/customeractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/DeviceActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceActivity.class, "/mine/deviceactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/feedbackactivity", "mine", null, -1, -2147483648));
    // The key "/mine/LoginActivity" resolves to ClickLoginActivity from another package; the route
    // name does not follow the class name, so callers must use the key as written.
    atlas.put("/mine/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, ClickLoginActivity.class, "/mine/loginactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/LogoutActivity", RouteMeta.build(RouteType.ACTIVITY, LogoutActivity.class, "/mine/logoutactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/LogoutSureActivity", RouteMeta.build(RouteType.ACTIVITY, LogoutSureActivity.class, "/mine/logoutsureactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/PermissionActivity", RouteMeta.build(RouteType.ACTIVITY, PermissionActivity.class, "/mine/permissionactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/ProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/mine/protocolactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/mine/reportactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/UpdateNickNameActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateNickNameActivity.class, "/mine/updatenicknameactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/UpdatePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneActivity.class, "/mine/updatephoneactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/VipActivity", RouteMeta.build(RouteType.ACTIVITY, VipActivity.class, "/mine/vipactivity", "mine", null, -1, -2147483648));
    // WebActivity has the only parameter map here: referer, orderNo, title, url and content all
    // carry the same type code 8, so each is declared as the same kind of value.
    atlas.put("/mine/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/mine/webactivity", "mine", new HashMap<String, Integer>() {{put("referer", 8); put("orderNo", 8); put("title", 8); put("url", 8); put("content", 8); }}, -1, -2147483648));
  }
}
