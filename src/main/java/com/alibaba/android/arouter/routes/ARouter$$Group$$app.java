/*
 * Registers the two activity routes of the "app" group, mapping each mixed-case route key to a
 * RouteMeta that holds the activity class to launch.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.symerel.ocrsm.activity.MainActivity;
import com.symerel.ocrsm.activity.TbsReaderActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals while the stored path is lower-cased; there is no parameter map,
    // the priority is -1 and the extra is Integer.MIN_VALUE.
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, -2147483648));
    atlas.put("/app/TbsReaderActivity", RouteMeta.build(RouteType.ACTIVITY, TbsReaderActivity.class, "/app/tbsreaderactivity", "app", null, -1, -2147483648));
  }
}
