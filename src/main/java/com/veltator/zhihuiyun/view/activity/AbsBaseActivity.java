package com.veltator.zhihuiyun.view.activity;

import android.app.Dialog;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.veltator.zhihuiyun.net.RequestCallBack;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.ToastUtils;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Base activity in the form of AbsBaseFragment: permission requests through EasyPermissions, the
 * loading dialog and toasts, the status bar, and RequestCallBack turning network errors into toasts.
 */
public abstract class AbsBaseActivity extends AppCompatActivity implements RequestCallBack, EasyPermissions.PermissionCallbacks {

    private Dialog mDialog;

    /**
     * 沉浸式状态栏
     *
     * @param colorId    状态栏颜色
     * @param fitWindow  内容是否避开状态栏
     * @param darkFont   状态栏是否用深色字体
     */
    public void setImmersionBar(int colorId, boolean fitWindow, boolean darkFont) {
        // Before Lollipop the status bar is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (!fitWindow) {
                // Content draws beneath the status bar, and the layout must leave room for it
                // itself.
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            // Dark status-bar icons exist only from API 23. On older versions darkFont has no
            // effect.
            if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // Replaces the whole flag set, so any flag set earlier on the decor view is cleared.
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    public boolean isHavePernission(String[] needPermissions) {
        return EasyPermissions.hasPermissions(this, needPermissions);
    }

    public void requestPermission(String[] neeppermissions, int requetcode) {
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, requetcode, neeppermissions)
                        .setRationale("没有该权限，此应用程序可能无法正常工作,打开应用设置界面以修改应用权限")
                        .setPositiveButtonText("授权")
                        .setNegativeButtonText("拒绝")
                        .build());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        requestPermissionSuccess(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        requestPermissionFail(perms);
    }

    public void requestPermissionFail(@NonNull List<String> perms) {
        // The settings screen is offered only when a permission is permanently denied; a plain
        // denial shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    public void requestPermissionSuccess(int requestCode) {
    }

    public void finishPage() {
        if (!isFinishing()) {
            finish();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showLoading(String message) {
        // The dialog is created once. Later calls show it again with its first message and ignore
        // the new one.
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = DialogUtils.showLoadingDialog(this, message);
        }
    }

    public void dismissLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void errorBack(String msg, int id) {
        // Errors for id -999 show no toast.
        if (id != -999) {
            showToast(msg);
        }
    }

    @Override
    public void dataBack(String json, int id) {
    }

    @Override
    public void finishBack() {
        // Every finished request hides the loading dialog, after success or error alike.
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a showing dialog does not outlive its window.
        dismissLoading();
        super.onDestroy();
    }
}
