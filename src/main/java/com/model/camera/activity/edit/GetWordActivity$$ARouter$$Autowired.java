/*
 * ARouter injector for GetWordActivity. inject casts the target and fills its public bigBinder
 * field from the launching intent's "bigBinder" Parcelable extra.
 */
package com.model.camera.activity.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.model.camera.entity.BigBinder;

public class GetWordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GetWordActivity substitute = (GetWordActivity)target;
    substitute.bigBinder = substitute.getIntent().getParcelableExtra("bigBinder");
  }
}
