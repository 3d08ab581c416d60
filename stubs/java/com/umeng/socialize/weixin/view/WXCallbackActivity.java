// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity of Umeng share-wx (not served by
// any registry): WeChat's callback screen, which here has nothing to hand on and closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
