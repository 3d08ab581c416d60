/*
 * Injects launch data into a PhotoRepairActivity handed over as a plain Object: inject casts the
 * target and fills its field from the intent that started it.
 */
package com.model.camera.activity.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.model.camera.entity.BigBinder;

/**
 * Injector for PhotoRepairActivity. It copies the Parcelable extra "bigBinder" into the public field.
 */
public class PhotoRepairActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoRepairActivity substitute = (PhotoRepairActivity)target;
    // A missing extra leaves bigBinder null, and a Parcelable of another class fails this cast
    // with ClassCastException.
    substitute.bigBinder = (BigBinder) substitute.getIntent().getParcelableExtra("bigBinder");
  }
}
