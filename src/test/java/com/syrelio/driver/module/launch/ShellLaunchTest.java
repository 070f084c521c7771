/*
 * Runs the app's start from LaunchActivity under Robolectric. The test grants or denies the
 * permissions, creates the requested SocketService by hand because a start is only recorded, and
 * moves the main looper clock one second. The first test expects the guide on a first launch,
 * login after the guide's start button, and login on a second launch. The second denies every
 * requested permission and expects an exit dialog, no service start, and a finishing screen after
 * confirm.
 */
package com.syrelio.driver.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.guide.GuideItemFragment;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.socket.SocketService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start from LaunchActivity, with the host's part played here: permissions, the started
 * socket service, time passing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellLaunchTest {

    /**
     * Granted before launch in the first test; the second test grants none.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each SocketService this test created, destroyed after the test so none outlives it.
     */
    private final List<ServiceController<SocketService>> services = new ArrayList<>();

    @After
    public void stopServices() {
        for (ServiceController<SocketService> service : services) {
            service.destroy();
        }
    }

    /** Starts the app as the launcher does and returns the screen it opens after its second. */
    private String launch() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        // A service is created only when a start was recorded and SocketService doesn't report
        // itself running already.
        if (service != null && !SocketService.isRunning()) {
            services.add(Robolectric.buildService(SocketService.class, service).create());
        }
        // Moves the main looper clock by 1000 ms so that work the launch screen posted for up to
        // that delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Throws a NullPointerException if the launch started no activity within that second.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTheGuideAndAStartAfterItShowsLogin() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        assertEquals(GuideActivity.class.getName(), launch());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        // Jumps straight to the last page without smooth scrolling, so a single idle settles the
        // pager.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View start = null;
        // The pager can keep several GuideItemFragments alive at once, so the loop takes the one
        // whose start button is shown. If none is, start stays null and the click below throws.
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            if (page instanceof GuideItemFragment && page.getView() != null
                    && page.getView().findViewById(R.id.tv_start).isShown()) {
                start = page.getView().findViewById(R.id.tv_start);
            }
        }
        start.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The same launch must now lead to login instead of the guide.
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @Test
    public void aDeniedPermissionAsksToExitAndConfirmCloses() {
        // Nothing is granted in this test, so the launch asks for permissions; the request is read
        // back from the activity's shadow.
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(launch.get()).getLastRequestedPermission();
        // One result per requested permission, all of them denied.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        launch.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("获取权限失败，退出应用？"));
        // After the denial no start of the socket service may be recorded.
        assertNull(shadowOf(app).getNextStartedService());

        // Confirming the dialog must finish the launch screen.
        dialog.findViewById(R.id.cynemex_btn_confirm).performClick();
        assertTrue(launch.get().isFinishing());
    }

    /**
     * Collects the text of every TextView under the view, depth first with a parent before its
     * children, so the dialog's message is found in whichever view holds it.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
