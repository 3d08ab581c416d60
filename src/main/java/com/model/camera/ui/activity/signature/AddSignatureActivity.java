/*
 * Captures a hand-drawn signature and returns it as an image file to the caller. Pressing the
 * title bar's right button renders the pad's transparent signature bitmap and saves it to a
 * temporary file through PicEditUtil. On success it finishes with RESULT_OK, carrying a Bundle
 * under "resultKey" that holds a BigBinder under "bigBinder" whose path is the saved file.
 * SignatureSealActivity reads exactly that shape for its request code 4098.
 */
package com.model.camera.ui.activity.signature;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hjq.bar.TitleBar;
import com.model.camera.databinding.ActivityAddSignatureBinding;
import com.model.camera.entity.BigBinder;
import com.model.camera.picedit.PicEditUtil;
import com.model.common.BaseAppActivity;
import com.model.signature.SignaturePad;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AddSignatureActivity extends BaseAppActivity<ActivityAddSignatureBinding> {

  @Override protected void doInit() {

  }

  /**
   * The right button is the only trigger for saving; the loading dialog stays up until one of the
   * two callbacks below runs.
   */
  @Override public void onRightClick(TitleBar titleBar) {
    super.onRightClick(titleBar);
    showLoading("正在生成签名文件");
    compositeDisposable.add(Observable.create(new ObservableOnSubscribe<String>() {
      @Override public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        String path = PicEditUtil.saveTempBitmap(
            binding.signaturePad.getTransparentSignatureBitmap(true));
        // An empty path from saveTempBitmap is treated as failure, so the subscriber always gets
        // either a non-empty path or an error.
        if (!TextUtils.isEmpty(path)) {
          emitter.onNext(path);
          emitter.onComplete();
        } else {
          emitter.onError(new Throwable("生成失败"));
        }
      }
    })
        .compose(PicEditUtil.applySchedulers())
        .subscribe(s -> {
          hideLoading();
          Intent intent = new Intent();
          //返回结果
          BigBinder bigBinder = new BigBinder();
          bigBinder.setPath(s);
          Bundle bundle = new Bundle();
          bundle.putParcelable("bigBinder", bigBinder);
          intent.putExtra("resultKey", bundle);
          // The result must be set before finish() so the caller's onActivityResult receives it.
          AddSignatureActivity.this.setResult(RESULT_OK, intent);
          AddSignatureActivity.this.finish();
        }, throwable -> {
          // On failure the screen stays open so the user can retry with the same drawing.
          showToast("生成失败");
          hideLoading();
        }));
  }

  @Override protected void doListener() {
    // All three callbacks are empty, so signing state does not change any UI here.
    binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
      @Override public void onStartSigning() {
      }

      @Override public void onSigned() {
      }

      @Override public void onClear() {
      }
    });
  }
}
