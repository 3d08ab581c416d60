/*
 * Implements ARouter's ISyringe to fill SaveShareActivity's autowired fields: inject fetches the
 * SerializationService, then copies the Parcelable intent extra "bigBinder" into the activity's
 * bigBinder field.
 */
package com.model.camera.activity.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.model.camera.entity.BigBinder;

public class SaveShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SaveShareActivity substitute = (SaveShareActivity)target;
    // getParcelableExtra returns null when the intent has no "bigBinder" extra, so the field can
    // end up null; doInit checks for that case.
    substitute.bigBinder = (BigBinder) substitute.getIntent().getParcelableExtra("bigBinder");
  }
}
