/*
 * Opens specific screens by building Intents that carry the extras each target reads and handing
 * them to the shared IntentUtils instance. The project and test block helpers pass caller values
 * through extras, with one overload filling in the project id from the stored user info. The daily
 * report helper picks the activity from the current role code alone.
 */
package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.content.Intent;

import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.view.activity.AllProjectActivity;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity2;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity3;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity4;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity5;
import com.veltator.zhihuiyun.work.concrete.check.TestBlockListActivity;

public class JumpPageUtil {

    /**
     * 跳转全部项目界面
     *
     * @param context
     * @param fromActivity
     */
    public static void jumpToAllProject(Context context, int fromActivity, int checkIsSave) {
        Intent intent = new Intent(context, AllProjectActivity.class);
        // The caller's origin value travels under "all_project_list"; only this overload adds
        // "check_is_save", and the two-argument version leaves that extra out.
        intent.putExtra("all_project_list", fromActivity);
        intent.putExtra("check_is_save", checkIsSave);
        IntentUtils.getInstance().openActivity(context, intent);
    }

    /**
     * 跳转全部项目界面
     *
     * @param context
     * @param fromActivity
     */
    public static void jumpToAllProject(Context context, int fromActivity) {
        Intent intent = new Intent(context, AllProjectActivity.class);
        intent.putExtra("all_project_list", fromActivity);
        IntentUtils.getInstance().openActivity(context, intent);
    }

    /**
     * 跳转试块列表界面
     *
     * @param context
     * @param fromActivity
     */
    public static void jumpToTestBlockList(Context context, int fromActivity, String projectId, int checkIsSave) {
        Intent intent = new Intent(context, TestBlockListActivity.class);
        // These keys differ from the project screen's: the origin goes under "use_status2" and the
        // flag under "check_is_save2", so each screen has to read its own key names.
        intent.putExtra("use_status2", fromActivity);
        intent.putExtra("project_id", projectId);
        intent.putExtra("check_is_save2", checkIsSave);
        IntentUtils.getInstance().openActivity(context, intent);
    }


    /**
     * 跳转试块列表界面
     *
     * @param context
     * @param fromActivity
     */
    public static void jumpToTestBlockList(Context context, int fromActivity, int checkIsSave) {
        // Takes the project id from UserInfoManger.getUserInfo, so the stored user info has to be
        // available before this overload is used.
        jumpToTestBlockList(context,fromActivity, UserInfoManger.getUserInfo(context).getProjectID(),checkIsSave);
    }

    /**
     * 跳转每日简报界面: the report that the current role gets
     *
     * @param context
     */
    public static void jumpToEverydayReport(Context context) {
        // Switching on a String throws NullPointerException if CUR_ROLE is null. "jz" and "sg"
        // share one screen, "cq", "jd" and "aq" each open EverydayReportActivity2, and any
        // unlisted role lands on EverydayReportActivity3.
        switch (UserInfoManger.CUR_ROLE) {
            case "jz":
            case "sg":
                IntentUtils.getInstance().openActivity(context, EverydayReportActivity.class);
                break;
            case "cq":
                IntentUtils.getInstance().openActivity(context, EverydayReportActivity2.class);
                break;
            case "jd":
                IntentUtils.getInstance().openActivity(context, EverydayReportActivity2.class);
                break;
            case "aq":
                IntentUtils.getInstance().openActivity(context, EverydayReportActivity2.class);
                break;
            case "sy":
                IntentUtils.getInstance().openActivity(context, EverydayReportActivity4.class);
                break;
            case "jc":
                IntentUtils.getInstance().openActivity(context, EverydayReportActivity5.class);
                break;
            default:
                IntentUtils.getInstance().openActivity(context, EverydayReportActivity3.class);
                break;
        }
    }
}
