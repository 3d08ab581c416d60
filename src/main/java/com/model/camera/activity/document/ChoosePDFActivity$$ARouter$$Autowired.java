/*
 * Fills the bigBinder field of a ChoosePDFActivity from the Parcelable extra "bigBinder" of the
 * Intent that started it. When that extra is absent, getParcelableExtra gives null, so bigBinder
 * is null.
 */
package com.model.camera.activity.document;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.model.camera.entity.BigBinder;

public class ChoosePDFActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects a ChoosePDFActivity; any other target throws ClassCastException.
    ChoosePDFActivity substitute = (ChoosePDFActivity)target;
    substitute.bigBinder = (BigBinder)substitute.getIntent().getParcelableExtra("bigBinder");
  }
}
