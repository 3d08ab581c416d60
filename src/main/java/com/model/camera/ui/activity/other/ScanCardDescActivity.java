/*
 * Shows a tip image for one card type before capture: the BigBinder taken from the extras supplies
 * the title prefix and the sid, and the sid picks the drawable. The start button passes that same
 * BigBinder on to the "/camera/TakePicActivity" route.
 */
package com.model.camera.ui.activity.other;

import android.os.Bundle;

import com.model.camera.R;
import com.model.camera.databinding.ActivityScanCardDescBinding;
import com.model.camera.entity.BigBinder;
import com.model.common.base.activity.BaseActivity;
import com.model.util.GlideUtils;

public class ScanCardDescActivity extends BaseActivity<ActivityScanCardDescBinding> {

  /**
   * Read from the "bigBinder" extra in getBundleExtras; initViewsAndEvents dereferences it, so the
   * extra must be present.
   */
  private BigBinder bigBinder;

  @Override protected void getBundleExtras(Bundle extras) {
    bigBinder = extras.getParcelable("bigBinder");
  }

  @Override protected void initViewsAndEvents() {
    setCustomTitle(bigBinder.getPrefix());
    // Default used for any sid without a case below, including 22; for example, sid 30 falls
    // through and still shows the ID tip.
    int imgResource = R.drawable.ic_tip_id;
    // pick the tip image matching the card type
    switch (bigBinder.getSid()){
      case 21:
        imgResource = R.drawable.ic_tip_id;
        break;
      case 23:
        imgResource = R.drawable.ic_tip_bank;
        break;
      case 24:
        imgResource = R.drawable.ic_tip_hu;
        break;
      case 25:
        imgResource = R.drawable.ic_tip_driving_card;
        break;
      case 26:
        imgResource = R.drawable.ic_tip_driver;
        break;
      case 27:
        imgResource = R.drawable.ic_tip_passport;
        break;
      case 28:
        imgResource = R.drawable.ic_tip_company;
        break;
      case 29:
        imgResource = R.drawable.ic_tip_hourse;
        break;
    }
    GlideUtils.showImg(binding.tipImage, imgResource);
    binding.tvStart.setOnClickListener(v -> {
      Bundle bundle = new Bundle();
      // The incoming object is forwarded as-is, so the capture screen gets the same sid and
      // prefix.
      bundle.putParcelable("bigBinder",bigBinder);
      go("/camera/TakePicActivity",bundle);
    });
  }

}
