/*
 * Registers the activities of the "app" route group into a map the caller supplies, so that a path
 * string can be resolved to an activity class. Each entry pairs a lookup key with a RouteMeta
 * built from the route type, target class, path, group name, an optional parameter map and two
 * integer arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorlalor.ai.ui.CheckActivity;
import com.dorlalor.ai.ui.ChooseActivity;
import com.dorlalor.ai.ui.DataManageActivity;
import com.dorlalor.ai.ui.HelpActivity;
import com.dorlalor.ai.ui.HomeActivity;
import com.dorlalor.ai.ui.LoginActivity;
import com.dorlalor.ai.ui.MarkActivity;
import com.dorlalor.ai.ui.PasswordActivity;
import com.dorlalor.ai.ui.PrinterConnectActivity;
import com.dorlalor.ai.ui.ProjectManageActivity;
import com.dorlalor.ai.ui.QueryActivity;
import com.dorlalor.ai.ui.ReportActivity;
import com.dorlalor.ai.ui.RunActivity;
import com.dorlalor.ai.ui.SettingActivity;
import com.dorlalor.ai.ui.WelcomeActivity;

import java.util.Map;

/**
 * loadInto keeps no state and only puts entries into the caller's map, so calling it again
 * replaces the same fifteen keys with new RouteMeta objects.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry uses the ACTIVITY type, the group "app", and the same trailing -1 and
    // Integer.MIN_VALUE arguments.
    atlas.put("/app/check", RouteMeta.build(RouteType.ACTIVITY, CheckActivity.class, "/app/check", "app", null, -1, -2147483648));
    atlas.put("/app/choose", RouteMeta.build(RouteType.ACTIVITY, ChooseActivity.class, "/app/choose", "app", null, -1, -2147483648));
    // The key keeps the camel-case "/app/dataManage" while the stored path is lowercased to
    // "/app/datamanage", as with "/app/proManage". An exact key lookup in this map matches only
    // the camel-case form.
    atlas.put("/app/dataManage", RouteMeta.build(RouteType.ACTIVITY, DataManageActivity.class, "/app/datamanage", "app", null, -1, -2147483648));
    atlas.put("/app/help", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/app/help", "app", null, -1, -2147483648));
    atlas.put("/app/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/home", "app", null, -1, -2147483648));
    atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/mark", RouteMeta.build(RouteType.ACTIVITY, MarkActivity.class, "/app/mark", "app", null, -1, -2147483648));
    atlas.put("/app/password", RouteMeta.build(RouteType.ACTIVITY, PasswordActivity.class, "/app/password", "app", null, -1, -2147483648));
    atlas.put("/app/printer", RouteMeta.build(RouteType.ACTIVITY, PrinterConnectActivity.class, "/app/printer", "app", null, -1, -2147483648));
    atlas.put("/app/proManage", RouteMeta.build(RouteType.ACTIVITY, ProjectManageActivity.class, "/app/promanage", "app", null, -1, -2147483648));
    atlas.put("/app/query", RouteMeta.build(RouteType.ACTIVITY, QueryActivity.class, "/app/query", "app", null, -1, -2147483648));
    // Only this route and "/app/run" pass a parameter map, declaring one entry, "bundle", with the
    // value 10. The double-brace initializer builds it as an anonymous HashMap subclass, and every
    // other route passes null.
    atlas.put("/app/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/app/report", "app", new java.util.HashMap<String, Integer>(){{put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/app/run", RouteMeta.build(RouteType.ACTIVITY, RunActivity.class, "/app/run", "app", new java.util.HashMap<String, Integer>(){{put("bundle", 10); }}, -1, -2147483648));
    atlas.put("/app/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting", "app", null, -1, -2147483648));
    atlas.put("/app/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/app/welcome", "app", null, -1, -2147483648));
  }
}
