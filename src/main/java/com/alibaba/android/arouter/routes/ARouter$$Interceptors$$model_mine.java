/*
 * Adds VipInterceptor to the interceptor map under key 4, which the router takes as that
 * interceptor's priority when ordering the chain.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.model.mine.utils.VipInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$model_mine implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(4, VipInterceptor.class);
  }
}
