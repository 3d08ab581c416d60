/*
 * Fills the bigBinder field of the IDCardActivity passed as target from the Parcelable extra
 * "bigBinder" on its launching intent, after looking up a SerializationService through ARouter and
 * keeping it in a field.
 */
package com.model.camera.activity.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.model.camera.entity.BigBinder;

public class IDCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IDCardActivity substitute = (IDCardActivity)target;
    substitute.bigBinder = (BigBinder) substitute.getIntent().getParcelableExtra("bigBinder");
  }
}
