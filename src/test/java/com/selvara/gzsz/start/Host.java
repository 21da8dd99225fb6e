package com.selvara.gzsz.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part, as Android would do it: starts the activity an intent names or resolves to,
 * runs the main looper (letting HTTP replies from OkHttp's threads arrive), and reads the screen.
 */
public final class Host {
    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for ms of its clock. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until done holds, waiting for other threads' posts; fails after 30 s. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that intent names or resolves to, through create, start and resume. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new AssertionError("no activity answers " + intent);
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(component.getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher intent of the manifest, started. */
    public static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        }
        return start(intent);
    }

    /** The intent the app started last, or null; forgets it. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Runs the main looper (its clock too) until the app starts an activity of cls; returns that
     * intent, passing over the others.
     */
    public static Intent awaitStarted(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        until(() -> {
            idle(100);
            for (Intent next = nextStarted(); next != null && found[0] == null; next = nextStarted()) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the activity the app asked for last. */
    public static Activity follow() {
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("the app started no activity");
        }
        return start(intent);
    }

    /** The texts shown under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Clicks the shown view under root whose text is text. */
    public static void clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** A finger on a secure-keyboard field (PassGuardEdit): its keyboard opens, the field empties; returns the keys. */
    public static View touchKeys(TextView field) {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(0);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no keyboard opened");
        }
        return popup.getContentView();
    }

    /** Taps the keyboard's key of this tag ("a", "numpad1", "changenumber", ...); it must be shown. */
    public static void tapKey(View keys, String tag) {
        View key = keys.findViewWithTag(tag);
        if (key == null || !key.isShown()) {
            throw new AssertionError("key not shown: " + tag);
        }
        key.performClick();
    }

    /** Robolectric leaves the screens alive: they stop hearing the app's events. */
    public static void leaveScreens() {
        for (Stage stage : Stage.values()) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (EventBus.getDefault().isRegistered(screen)) {
                    EventBus.getDefault().unregister(screen);
                }
            }
        }
    }

    /** Waits until the app's HTTP client has no call left, then runs the main looper so their answers are heard. */
    public static void settle() {
        okhttp3.Dispatcher dispatcher;
        try {
            java.lang.reflect.Field client = com.selvara.gome.ghttp.network2.core.HttpsRequest.class.getDeclaredField("client");
            client.setAccessible(true);
            dispatcher = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        until(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        idle(0);
    }
}
