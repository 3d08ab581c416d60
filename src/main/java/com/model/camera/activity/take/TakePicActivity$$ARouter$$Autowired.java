/*
 * When ARouter calls inject, casts the target to TakePicActivity and fills its bigBinder field
 * from the launching intent's Parcelable extra named "bigBinder", which is null if the intent
 * carries no such extra.
 */
package com.model.camera.activity.take;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.model.camera.entity.BigBinder;

public class TakePicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TakePicActivity substitute = (TakePicActivity)target;
    substitute.bigBinder = (BigBinder) substitute.getIntent().getParcelableExtra("bigBinder");
  }
}
