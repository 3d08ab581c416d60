/*
 * Robolectric tests of the app from launch on. They cover the splash consent buttons and where the
 * splash routes, switching the main screen's tabs, the double back press, and opening a screen by
 * ARouter path. Routing results are read from the next intent Host reports. The splash tests also
 * check the isNewApp value in the share_data preferences.
 */
package com.symerel.ocrsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.login.create.activity.SplashActivity;
import com.model.mine.activity.AboutActivity;
import com.model.mine.activity.VipActivity;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.model.UserModel;
import com.symerel.ocrsm.activity.MainActivity;
import com.symerel.ocrsm.fragment.FileFragment;
import com.symerel.ocrsm.fragment.HomeFragment;
import com.symerel.ocrsm.fragment.MineFragment;
import com.symerel.ocrsm.fragment.ToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.Host;

/** The start as Android runs it: consent, routing, the main tabs, and ARouter's tables. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static {
        Host.server();
    }

    @Test
    public void consentStartsSdksAndRoutesANewUserToVip() {
        Activity splash = Host.start(SplashActivity.class);
        // Accepting consent must route within ten seconds. With no user set, the splash opens
        // VipActivity and stores isNewApp as true.
        Host.click(splash, com.login.create.R.id.tv_sure);
        Intent next = Host.nextStarted(10000);
        assertNotNull("chooseGo routed nowhere", next);
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("true", Host.app().getSharedPreferences("share_data", 0).getString("isNewApp", null));
    }

    @Test
    public void aSignedInUserWhoseAccountCannotBeReadStillGoesOnToMain() {
        // Marks the app as already started and sets a user with an unknown token, so the user
        // query the splash makes fails.
        Host.app().getSharedPreferences("share_data", 0).edit().putString("isNewApp", "true").commit();
        UserModel signedOut = new UserModel();
        signedOut.token = "token-the-server-no-longer-knows";
        NetworkApplication.setUser(signedOut);
        Activity splash = Host.start(SplashActivity.class);
        Intent next = Host.nextStarted(10000);
        // Clears the user right after routing so it does not carry into later tests.
        NetworkApplication.setUser(null);
        assertNotNull("the failed user query routed nowhere", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancellingConsentFinishes() {
        Activity splash = Host.start(SplashActivity.class);
        Host.click(splash, com.login.create.R.id.tv_cancel);
        assertTrue(splash.isFinishing());
        // Cancel must leave isNewApp false or unset; the false default makes both cases pass.
        assertEquals("false", Host.app().getSharedPreferences("share_data", 0).getString("isNewApp", "false"));
    }

    @Test
    public void tabsSwitchAndBackNeedsTwoPresses() {
        MainActivity main = Host.start(MainActivity.class);
        assertEquals(HomeFragment.class, visible(main));
        int[] tabs = {R.id.tv_file, R.id.tv_tool, R.id.tv_mine, R.id.tv_home};
        Class<?>[] shown = {FileFragment.class, ToolFragment.class, MineFragment.class, HomeFragment.class};
        // Each tab click must show its own fragment. The order ends on home, the tab shown at
        // start.
        for (int i = 0; i < tabs.length; i++) {
            Host.click(main, tabs[i]);
            assertEquals(shown[i], visible(main));
        }
        // the Tool tab's grid lists the tools; a member's tap on 证件扫描 opens its type list
        Jobs.login(1);
        // The Tool tab is opened again after login. Item 1 of its grid must open
        // TypeSelectionActivity, and logout then restores the signed-out state.
        Host.click(main, R.id.tv_tool);
        Jobs.clickItem(main, R.id.recyclerContent, 1);
        assertEquals("com.model.camera.activity.other.TypeSelectionActivity", Host.nextStarted(5000).getComponent().getClassName());
        Jobs.logout();
        // The first back press leaves the activity open; only the second finishes it.
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void routePathOpensItsActivityThroughTheInterceptors() {
        Host.start(MainActivity.class);
        // Consumes the intent started while main opens, so the one read below comes from the
        // route.
        Host.nextStarted(200);
        // The path goes through ARouter's tables and its interceptors and must open AboutActivity.
        ARouter.getInstance().build("/mine/AboutActivity").navigation();
        Intent next = Host.nextStarted(5000);
        assertNotNull(next);
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Returns the class of the first visible fragment in the support fragment manager, or null
     * when none is visible.
     */
    private static Class<?> visible(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getClass();
            }
        }
        return null;
    }
}
