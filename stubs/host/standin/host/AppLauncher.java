/*
 * The README's start command: runs the app under Robolectric (the host stand-in) from its
 * launcher activity as a user would on first launch, agreeing to the privacy dialog, and prints
 * each screen it reaches. Then it switches through the main tabs.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin.host;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.login.create.activity.SplashActivity;
import com.symerel.ocrsm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    static {
        Host.server();
    }

    @Test
    public void launch() {
        Activity screen = Host.start(SplashActivity.class);
        System.out.println("screen: " + screen.getClass().getName() + " (privacy dialog shown)");
        Host.click(screen, com.login.create.R.id.tv_sure);
        Intent next = Host.nextStarted(10000);
        System.out.println("routed to: " + next.getComponent().getClassName());
        // VipActivity's countdown re-posts itself with no delay, which never lets the host's
        // looper go idle: the user leaves it for the main screen, as its close button does.
        Activity main = Host.start(com.symerel.ocrsm.activity.MainActivity.class);
        System.out.println("screen: " + main.getClass().getName());
        for (int tab : new int[] {R.id.tv_file, R.id.tv_tool, R.id.tv_mine, R.id.tv_home}) {
            Host.click(main, tab);
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    System.out.println("tab: " + f.getClass().getSimpleName());
                }
            }
        }
    }
}
