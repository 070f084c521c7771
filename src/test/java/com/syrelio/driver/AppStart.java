/*
 * Walks the app from its launcher activity as far as it will go unattended. It starts the stub
 * server, then plays the host: it grants permissions, serves drawables by URI, creates started
 * services and advances the main looper, and it acts wherever a screen waits for input. start()
 * alternates driverActs and next() for at most eight rounds; next() polls for the next started
 * activity, and open() builds and shows it. The shared state is the list of running controllers,
 * pruned by closeFinished, and the counter that numbers the PNGs. A failure is printed and ends
 * the walk, and the server is stopped in every case.
 */
package com.syrelio.driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): the server stand-in, then the app from its manifest's Application and
 * launcher activity. It plays the host (permissions granted, started services created, time let
 * pass) and, where a screen waits for the driver, the driver: through the guide to its start
 * button, and on the login screen with a seed driver of the stand-in. It prints each screen it
 * reaches with its visible texts and writes a PNG of it under target/. No test: it asserts nothing
 * (surefire leaves it out; run it with mvn -q test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** What LaunchActivity asks for; the driver grants it. */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    /** A seed driver of stubs/server/seed.json. */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc12345";

    private Application app;
    private int shots;
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // Started before the launch intent is opened, so the first screen's requests can reach it.
        StubServer server = StubServer.start(18380, 18381);
        try {
            app = RuntimeEnvironment.getApplication();
            System.out.println("== application " + app.getClass().getName());
            // Granted before any activity exists, so the first permission checks already see them.
            shadowOf(app).grantPermissions(PERMISSIONS);
            serveDrawables();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = open(intent);
            // At most eight rounds are walked; a null from next(), meaning no new activity within
            // its polling, ends the loop early.
            for (int step = 0; activity != null && step < 8; step++) {
                driverActs(activity);
                activity = next();
            }
        } catch (Throwable t) {
            // Throwable is caught rather than Exception, so errors thrown by app code are printed
            // too and the method still returns normally.
            System.out.println("== stopped: " + t);
            t.printStackTrace(System.out);
        } finally {
            server.stop();
        }
    }

    /**
     * Android's content resolver serves the app's resources under android.resource: URIs (Glide
     * loads images so); Robolectric's serves only what is registered.
     */
    private void serveDrawables() {
        // Each public field of R.drawable holds a resource id, and each is registered under two
        // URI forms, by number and by type and name, sharing one stream supplier.
        for (java.lang.reflect.Field field : R.drawable.class.getFields()) {
            try {
                int id = field.getInt(null);
                java.util.function.Supplier<java.io.InputStream> stream = () -> app.getResources().openRawResource(id);
                String base = "android.resource://" + app.getPackageName() + "/";
                shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse(base + id), stream);
                shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                        Uri.parse(base + "drawable/" + field.getName()), stream);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Builds the activity an intent names and shows it, as the system does. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        // The intent must name its component explicitly, since the class is loaded by that name.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible in order, as the system does
        // for a shown activity.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        running.add(controller);
        Activity activity = controller.get();
        pass(1500);
        show(activity);
        return activity;
    }

    /** The host's part after a screen: started services created, time passing, the next screen. */
    private Activity next() throws Exception {
        // Up to 40 polls with 250 ms of looper time each, about ten seconds of app time, before it
        // gives up with null.
        for (int i = 0; i < 40; i++) {
            Intent service;
            // All queued service starts are drained first, so a service started just before an
            // activity is created before that activity opens.
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                createService(service);
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            // A started activity without an explicit component is consumed and skipped, because
            // open() loads its class from the component name.
            if (started != null && started.getComponent() != null) {
                // Activities that called finish() are torn down before the next screen opens, so
                // running holds only live screens.
                closeFinished();
                return open(started);
            }
            pass(250);
        }
        System.out.println("== no further screen");
        return null;
    }

    @SuppressWarnings("unchecked")
    private void createService(Intent intent) throws Exception {
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== service " + cls.getSimpleName() + " created");
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    private void closeFinished() {
        // Iterates over a copy because matching controllers are removed from running inside the
        // loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                running.remove(controller);
            }
        }
    }

    /** Where a screen waits for the driver: the guide's last page and its start button; login. */
    private void driverActs(Activity activity) {
        // Looked up by resource name; a null pager means this is not the guide screen.
        ViewPager pager = find(activity, "vp_guide");
        if (pager != null && pager.getAdapter() != null) {
            // Jumps to the last page without smooth scrolling, because the start button is looked
            // for there.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            pass(1500);
            show(activity);
            // Searched among shown views only, so the button tapped is the one on the current last
            // page.
            View start = visible(activity, "tv_start");
            if (start != null) {
                System.out.println("== tap " + ((TextView) start).getText());
                start.performClick();
            }
            return;
        }
        EditText phone = find(activity, "et_login_phone");
        EditText password = find(activity, "et_login_pwd");
        View agree = find(activity, "cb_login_agree");
        View login = find(activity, "btn_login");
        // The agree box is optional; the phone field, the password field and the login button must
        // all exist for the login to run.
        if (phone != null && password != null && login != null) {
            phone.setText(PHONE);
            password.setText(PASSWORD);
            // Clicked only when unchecked, because a click toggles the box and would otherwise
            // untick it.
            if (agree instanceof CompoundButton && !((CompoundButton) agree).isChecked()) {
                agree.performClick();
            }
            System.out.println("== log in as " + PHONE);
            login.performClick();
            pass(1500);
            show(activity);
        }
    }

    /** Lets time pass on the main thread while background requests answer. */
    private void pass(long millis) {
        // Advances the main looper clock in 50 ms slices and sleeps 20 ms of real time after each,
        // so replies from background threads can be posted before the next slice runs; 1500 ms
        // gives 30 slices.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A final idle runs whatever the last slice left queued, without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(Activity activity, String idName) {
        // getIdentifier returns 0 for an unknown name, which is mapped to null rather than passed
        // to findViewById.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : (T) activity.findViewById(id);
    }

    /** The shown view of that id (pages of a pager share their ids). */
    private View visible(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : shown(activity.getWindow().getDecorView(), id);
    }

    private View shown(View view, int id) {
        // A hidden view ends the search for its whole subtree, so matches on hidden pages are
        // never returned.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the screen's visible texts (and an open dialog's) and writes its PNG. */
    private void show(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("== screen " + activity.getClass().getSimpleName() + ": " + texts);
        write(decor, activity.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("== dialog: " + dialogTexts);
            write(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
        }
    }

    private void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect leaves out text views that are shown but lie wholly outside the
        // visible area, such as off-screen list rows.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            TextView textView = (TextView) view;
            // The transformation method is applied so a password field prints its masked form
            // rather than the typed text.
            CharSequence text = textView.getTransformationMethod() == null ? textView.getText()
                    : textView.getTransformationMethod().getTransformation(textView.getText(), textView);
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (textView.getHint() != null && textView.getHint().length() > 0) {
                texts.add("(" + textView.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private void write(View view, String name) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view not yet laid out has zero size, so it is measured and laid out at the display
        // size to give it something to draw.
        if (width == 0 || height == 0) {
            width = app.getResources().getDisplayMetrics().widthPixels;
            height = app.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The counter is incremented before formatting, so files are numbered from 01 in the order
        // written, and the first file gets 01 after start-.
        File file = new File("target", String.format("start-%02d-%s.png", ++shots, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("   png " + file.getPath());
        } catch (Exception e) {
            System.out.println("   png not written: " + e);
        }
    }
}
