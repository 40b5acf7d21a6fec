/*
 * Starts the program on its host stand-in: the server stand-in, the "host_name" preference pointed at
 * it, then the launcher activity from the manifest under Robolectric. It follows each activity that
 * the app starts and prints every screen it reaches (its class and visible texts), saving a PNG of each
 * under target/screens/. A permission that a screen asks the system for is granted, as a person taps
 * Allow. On a screen that starts nothing by itself it types the comma-separated values of
 * -Dzhihuiyun.input into the screen's empty text fields and taps the view whose text is the next of
 * the comma-separated labels of -Dzhihuiyun.click (default "登录,确定": login, then the push settings
 * that follow it), in the screen's open dialog first, as a person would, and shows the screen again.
 * The server's sample users are the role codes (sg, jc, cq, jd, xmb, aq, jz, sy).
 *
 *   mvn test -Dtest=StartApp -Dzhihuiyun.input=sg,123456 -Dzhihuiyun.click=登录,确定,杭州市
 */
package com.veltator.zhihuiyun.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = AppHost.startServer();
        Context context = AppHost.context();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Iterator<String> input = Arrays.asList(System.getProperty("zhihuiyun.input", "sg,123456").split(",")).iterator();
        Iterator<String> clicks = Arrays.asList(System.getProperty("zhihuiyun.click", "登录,确定").split(",")).iterator();
        try {
            Activity activity = null;
            boolean tapped = false;
            for (int screen = 1; (intent != null || tapped) && screen <= 20; screen++) {
                if (intent != null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                    activity = Robolectric.buildActivity(type, intent).setup().get();
                    settle(server);
                    if (allow(activity)) {
                        settle(server);
                    }
                }
                String name = activity.getClass().getSimpleName();
                System.out.println("== screen " + screen + ": " + activity.getClass().getName());
                System.out.println("   texts: " + AppHost.visibleTexts(activity));
                System.out.println("   png:   " + AppHost.savePng(activity, new File("target/screens/" + screen + "-" + name + ".png")));
                intent = nextAfterTimers();
                tapped = false;
                if (intent == null && clicks.hasNext()) {
                    type(activity.getWindow().getDecorView(), input);
                    tapped = tap(activity, clicks.next());
                    if (tapped) {
                        settle(server);
                        intent = nextAfterTimers();
                    }
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the answers to the requests already sent reach the screen. */
    private static void settle(StubServer server) {
        int seen;
        do {
            seen = server.received().size();
            AppHost.run(400);
        } while (server.received().size() != seen);
    }

    /** Grants what the screen last asked the system for and hands it the answer; false if it asked nothing. */
    private static boolean allow(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null) {
            return false;
        }
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        return true;
    }

    /**
     * Lets the screen's timers run for up to five seconds and returns the activity it started, if any.
     * Each step also lets some real time pass, so that an answer that reaches the server late (a busy
     * machine) is still handed to the screen within the wait.
     */
    private static Intent nextAfterTimers() {
        for (int i = 0; i < 50; i++) {
            Intent next = AppHost.nextStarted();
            if (next != null && next.getComponent() == null) {
                // the system's own screens, such as a permission request, are not the app's
                System.out.println("   asks the system: " + next.getAction());
                continue;
            }
            if (next != null) {
                return next;
            }
            AppHost.advance(100);
            AppHost.run(20);
        }
        return null;
    }

    private static void type(View view, Iterator<String> input) {
        List<EditText> fields = new ArrayList<>();
        collectFields(view, fields);
        for (EditText field : fields) {
            if (field.getText().length() == 0 && input.hasNext()) {
                field.setText(input.next());
            }
        }
    }

    private static void collectFields(View view, List<EditText> fields) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFields(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    /** Taps the view with the label in the newest open dialog, else in the screen; false if none shows it. */
    private static boolean tap(Activity activity, String label) {
        List<View> windows = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                windows.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        windows.add(activity.getWindow().getDecorView());
        for (View window : windows) {
            View view = find(window, label);
            if (view != null) {
                click(view);
                return true;
            }
        }
        return false;
    }

    /** Clicks the view, or the list item that holds it. */
    private static void click(View view) {
        for (View item = view; item.getParent() instanceof View; item = (View) item.getParent()) {
            if (item.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) item.getParent();
                int position = list.getPositionForView(item);
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
