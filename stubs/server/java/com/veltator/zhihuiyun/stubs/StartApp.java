/*
 * Starts the program on its host stand-in: the server stand-in, the "host_name" preference pointed at
 * it, then the launcher activity from the manifest under Robolectric. It follows each activity that
 * the app starts and prints every screen it reaches (its class and visible texts), saving a PNG of each
 * under target/screens/. On a screen that starts nothing by itself it types the comma-separated
 * values of -Dzhihuiyun.input into the screen's empty text fields and taps the view whose text is
 * -Dzhihuiyun.click, as a person would; the server's sample users are the role codes (sg, jc, cq, jd,
 * xmb, aq, jz, sy).
 *
 *   mvn test -Dtest=StartApp -Dzhihuiyun.input=sg,123456
 */
package com.veltator.zhihuiyun.stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        String click = System.getProperty("zhihuiyun.click", "登录");
        try {
            for (int screen = 1; intent != null && screen <= 20; screen++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle(server);
                System.out.println("== screen " + screen + ": " + type.getName());
                System.out.println("   texts: " + AppHost.visibleTexts(activity));
                System.out.println("   png:   " + AppHost.savePng(activity, new File("target/screens/" + screen + "-" + type.getSimpleName() + ".png")));
                intent = nextAfterTimers();
                if (intent == null && input.hasNext()) {
                    type(activity.getWindow().getDecorView(), input);
                    View button = find(activity.getWindow().getDecorView(), click);
                    if (button != null) {
                        button.performClick();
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

    /** Lets the screen's timers run for up to five seconds and returns the activity it started, if any. */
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
