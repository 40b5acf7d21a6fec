/*
 * Shared fragment base that wraps EasyPermissions for checking and requesting runtime permissions,
 * shows toasts and one reusable loading dialog, and receives network callbacks. The system
 * permission result is forwarded to EasyPermissions. EasyPermissions then calls
 * onPermissionsGranted or onPermissionsDenied, which route to requestPermissionSuccess, an empty
 * hook for subclasses, and requestPermissionFail. finishBack closes the loading dialog, and
 * errorBack toasts the error text.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.veltator.zhihuiyun.net.RequestCallBack;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.ToastUtils;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public abstract class AbsBaseFragment extends Fragment implements RequestCallBack,EasyPermissions.PermissionCallbacks{





    public boolean isHavePernission(String[] needPermissions) {
        return EasyPermissions.hasPermissions(getContext(), needPermissions);

    }



    /**
     * Builds a request whose rationale dialog has authorize and refuse buttons; the outcome
     * arrives later through onRequestPermissionsResult below.
     */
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
        // Handing the result to EasyPermissions with this fragment as the callback is what makes
        // onPermissionsGranted and onPermissionsDenied run; without this line neither hook fires.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //框架的具体权限请求
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AbsBaseFragment.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //权限请求成功
        requestPermissionSuccess(requestCode);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        //权限请求失败
        requestPermissionFail(perms);
    }

    public void requestPermissionFail(@NonNull List<String> perms) {
        // The app settings dialog opens only when at least one of the denied permissions is
        // permanently denied; an ordinary denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    public void requestPermissionSuccess(int requestCode) {
    }

    /**
     * Created by the first showLoading call and reused after that.
     */
    private Dialog mDialog;
    public void finishPage() {
        if (getActivity() != null && !getActivity().isFinishing()){
            getActivity().finish();
        }
    }


    public void showToast(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }


    public void showLoading(String message) {
        // Once the dialog exists it is shown again as it is, so a message passed to a later call
        // is not applied and the first message stays.
        if (mDialog != null) {
            mDialog.show();
        } else {
            mDialog = DialogUtils.showLoadingDialog(getContext(),message);
        }
    }

    public void dismissLoading() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void errorBack(String msg, int id) {
        // An id of -999 suppresses the toast; any other id shows the error message.
        if (id != -999){
            showToast(msg);
        }
    }

    @Override
    public void dataBack(String json, int id) {

    }

    @Override
    public void finishBack() {
        dismissLoading();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

}
