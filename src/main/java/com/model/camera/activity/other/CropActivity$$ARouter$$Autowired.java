/*
 * Fills CropActivity's bigBinder field from the launching intent's parcelable extra "bigBinder",
 * after casting the target to CropActivity.
 */
package com.model.camera.activity.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.model.camera.entity.BigBinder;

public class CropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CropActivity substitute = (CropActivity)target;
    substitute.bigBinder = substitute.getIntent().getParcelableExtra("bigBinder");
  }
}
