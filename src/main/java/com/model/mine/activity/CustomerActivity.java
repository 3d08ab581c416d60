/*
 * Customer-service screen with a QR image. A long press saves the bundled QR drawable to the album
 * as a PNG and shows a toast only when saving returns a non-null result.
 */
package com.model.mine.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.model.common.BaseAppActivity;
import com.model.mine.R;
import com.model.mine.databinding.ActivityCustomerBinding;

public class CustomerActivity extends BaseAppActivity<ActivityCustomerBinding> {

    @Override
    protected void doInit() {
        binding.customerIv.setOnLongClickListener(v -> {
            if (ImageUtils.save2Album(ImageUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.ic_customer_qr)), Bitmap.CompressFormat.PNG) != null) {
                showToast("已保存到相册");
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }
}
