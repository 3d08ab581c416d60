/*
 * Diagnostic page that lists package, name, version, channel, Android ID and signing-certificate
 * digests in one text view. A long press copies the trimmed text to the clipboard. The first
 * signature's MD5 is computed locally as lowercase hex, next to the library's SHA1, SHA256 and MD5
 * values.
 */
package com.model.mine.activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.model.common.BaseAppActivity;
import com.model.mine.databinding.ActivityDeviceBinding;
import com.model.util.DevicesUtils;

import java.security.MessageDigest;

public class DeviceActivity extends BaseAppActivity<ActivityDeviceBinding> {
    @Override
    protected void doInit() {
        String info = "App包名：" + AppUtils.getAppPackageName() + "\n" +
                "App名称：" + AppUtils.getAppName() + "\n" +
                "App版本号：" + AppUtils.getAppVersionName() + "\n" +
                "App版本码：" + AppUtils.getAppVersionCode() + "\n" +
                "App渠道号：" + DevicesUtils.getChannel() + "\n" +
                "AndroidID：" + DevicesUtils.getAndroidId() + "\n" +
                "App签名：" + getMessageDigest() + "\n" +
                "App签名SHA1：" + AppUtils.getAppSignaturesSHA1() + "\n" +
                "App签名SHA256：" + AppUtils.getAppSignaturesSHA256() + "\n" +
                "App签名MD5：" + AppUtils.getAppSignaturesMD5() + "\n";
        binding.idDevice.setText(info);
        binding.idDevice.setOnLongClickListener(v -> {
            ClipboardUtils.copyText("Label", binding.idDevice.getText().toString().trim());
            showToast("复制成功");
            return false;
        });
    }

    private String getMessageDigest() {
        // Only the first signing certificate is hashed; its encoded bytes are the digest input.
        byte[] val = AppUtils.getAppSignatures()[0].toByteArray();
        if (val != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(val);
                byte[] m = md.digest();
                StringBuilder builder = new StringBuilder();
                for (byte b : m) {
                    // %02x keeps leading zeros, so each byte becomes two lowercase hex characters,
                    // 32 in all for MD5. For example, byte 0x0a gives "0a".
                    builder.append(String.format("%02x", b));

                }
                return builder.toString();
            } catch (Exception e) {
                // A digest failure yields the same fallback text as a null signature.
                return "signs is null";
            }
        } else {
            return "signs is null";
        }
    }
}
