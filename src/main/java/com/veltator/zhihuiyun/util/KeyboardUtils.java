/*
 * Shows and hides the soft keyboard for an EditText through the system InputMethodManager, and
 * estimates whether it is on screen from the input method state and window focus.
 */
package com.veltator.zhihuiyun.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    // 打开输入键盘
    public static void openKeyboard(EditText content, Context context) {
        Context ctx = context;
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(content, InputMethodManager.SHOW_FORCED);
        // showSoftInput targets the given view, while this toggle acts on the input method as a
        // whole and takes no view.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    // 关闭输入键盘
    public static void closekeyboard(EditText content, Context context) {
        Context ctx = context;
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding uses the EditText's window token, so the view has to be attached to a window for
        // the call to have any effect.
        inputManager.hideSoftInputFromWindow(content.getWindowToken(), 0);
    }

    /**
     * 判断软键盘是否显示
     *
     * @param act
     * @return
     */
    public static boolean isSoftInputShow(Activity act) {
        // 判断view是否为空
        View v = act.getWindow().peekDecorView();
        // peekDecorView gives null before the window's decor exists, and in that case the keyboard
        // is reported as hidden.
        if (v != null) {
            // 输入法处于激活状态且窗口有焦点时视为键盘显示
            InputMethodManager inputManger = (InputMethodManager)  act.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManger.isActive() && act.getWindow().getCurrentFocus() != null) {
                return true;
            }
        }
        return false;
    }
}
