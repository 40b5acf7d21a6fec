/*
 * Shows a bottom-anchored dialog with take-photo, pick-from-album and cancel buttons. It reports
 * the first two choices through OnPictureListener, and every button closes the dialog. It returns
 * null when no Context is given.
 */
package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.veltator.zhihuiyun.R;

public class PhotoUtils {
    public interface OnPictureListener {
        void onCamera(View v);

        void onAlbum(View v);
    }

    public static AlertDialog showSelectPhotoDialog(Context context, final OnPictureListener listener) {
        //加载自定义dialog样式
        if (context == null)
            return null;
        final View view = View.inflate(context, R.layout.dialog_select_pic, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        try {

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置背景透明
            dialog.setCancelable(true);//设置键盘能否点击取消

            dialog.getWindow().setGravity(Gravity.BOTTOM);//设置dialog从底部弹出
            dialog.show();
            // Called after show() so the inflated view replaces the content that AlertDialog sets
            // up when it is shown.
            dialog.setContentView(view);//设置view

            //下面就是给view里面的控件添加点击事件了跟平时没啥区别了
            Button btn_photo = (Button) view.findViewById(R.id.btn_take_photo);
            Button btn_select = (Button) view.findViewById(R.id.btn_select_album);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
            // The listener may be null. In that case the buttons only dismiss the dialog.
            btn_photo.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onCamera(v);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            btn_select.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onAlbum(v);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            btn_cancel.setOnClickListener((v) -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Any failure while setting up the dialog is only logged (and only in debug mode), and
            // the dialog is still returned to the caller.
            LogUtils.e("", "--", e);
        }
        return dialog;
    }


}
