/*
 * Copies the Parcelable extra "bigBinder" from the launching Intent into the bigBinder field of
 * the EditActivity passed as target, when ARouter calls inject.
 */
package com.model.camera.activity.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.model.camera.entity.BigBinder;

public class EditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given anything other than an EditActivity.
    EditActivity substitute = (EditActivity)target;
    substitute.bigBinder = substitute.getIntent().getParcelableExtra("bigBinder");
  }
}
