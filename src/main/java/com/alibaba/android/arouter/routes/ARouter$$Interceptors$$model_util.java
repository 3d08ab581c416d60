/*
 * Adds PermissionInterceptor under priority key 2; since model_mine uses 4, both interceptors can
 * share one map without either replacing the other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.model.util.PermissionInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$model_util implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(2, PermissionInterceptor.class);
  }
}
