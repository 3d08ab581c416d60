/*
 * Displays a single image file full screen, titled with its file name. It can optionally offer a
 * share action that hands the file to other apps through a FileProvider content URI.
 */
package com.model.camera.ui.activity.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.model.camera.databinding.ActivityWatchImageBinding;
import com.model.common.base.activity.BaseActivity;
import com.model.util.GlideUtils;

import java.io.File;

public class WatchImgActivity extends BaseActivity<ActivityWatchImageBinding> {

  /**
   * Absolute path from the "filePath" extra; used for the title, the image load and sharing.
   */
  private String filePath;
  //判断是否有分享按钮
  private boolean isShare;

  @Override protected void getBundleExtras(Bundle extras) {
    filePath = extras.getString("filePath");
    // Missing extra means no share button.
    isShare = extras.getBoolean("isShare",false);
  }

  @Override protected void initViewsAndEvents() {
    setCustomTitle(filePath);
    if (isShare){
      binding.shareWord.setVisibility(View.VISIBLE);
    }else {
      binding.shareWord.setVisibility(View.GONE);
    }

    File file = new File(filePath);

    // Overrides the full-path title set above, so only the file name shows.
    setCustomTitle(file.getName());
    GlideUtils.showImg(binding.imageView, filePath);
  }

  @Override protected void addListener() {
    binding.shareWord.setOnClickListener(v -> {
      String packageName = mContext.getApplicationContext().getPackageName();
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("image/*");
      File fileShare = new File(filePath);
      // The authority string must match a FileProvider declared for this package, otherwise
      // getUriForFile throws IllegalArgumentException.
      Uri uri = FileProvider.getUriForFile(this, packageName + ".FileProvider", fileShare);

      intent.putExtra(Intent.EXTRA_STREAM, uri);
      // Lets the chosen receiving app read the content URI without holding storage permission
      // itself.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      startActivity(Intent.createChooser(intent,fileShare.getName()));
    });
  }
}
