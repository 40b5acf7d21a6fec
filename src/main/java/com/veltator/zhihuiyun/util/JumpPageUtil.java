package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.content.Intent;

import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.view.activity.AllProjectActivity;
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
        // Uses the project id of the stored current user.
        jumpToTestBlockList(context,fromActivity, UserInfoManger.getUserInfo(context).getProjectID(),checkIsSave);
    }
}
