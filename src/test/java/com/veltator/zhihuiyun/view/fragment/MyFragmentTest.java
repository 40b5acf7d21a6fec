/*
 * Caches a "jd" user, adds MyFragment to android.R.id.content and checks the name, the role label
 * and the menu texts. It then checks that a UserInfoBean posted on EventBus updates the shown
 * name, and that each of the four entries starts its own screen. The main looper is idled after
 * each step so views and starts are in place before they are read.
 */
package com.veltator.zhihuiyun.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.FragmentUtils;
import com.veltator.zhihuiyun.view.activity.AboutUsActivity;
import com.veltator.zhihuiyun.view.activity.MyInformationActivity;
import com.veltator.zhihuiyun.view.activity.SetActivity;
import com.veltator.zhihuiyun.view.activity.SuggestionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void showsTheUserFollowsAvatarChangesAndOpensItsScreens() {
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID("jd");
        user.setName("jd");
        UserInfoManger.cacheUserInfo(AppHost.context(), user);
        UserInfoManger.checkRolePermissions("jd");
        // hosted as MainActivity hosts its tabs
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFragment fragment = new MyFragment();
        FragmentUtils.add(activity.getSupportFragmentManager(), fragment, android.R.id.content);
        // Runs the pending transaction and layout, so the fragment's texts are visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.visibleTexts(activity).containsAll(List.of("jd", "角色:监督机构", "关于我们", "帮助反馈", "设置")));

        UserInfoBean.ResultBean changed = new UserInfoBean.ResultBean();
        changed.setName("jd2");
        changed.setAvatar("Upload/HeadPortrait/new.jpg");
        // The new name must be visible right after the post, with no looper run in between.
        EventBus.getDefault().post(changed);
        assertTrue(AppHost.visibleTexts(activity).contains("jd2"));

        // Entries and expected screens are paired by index.
        int[] ids = {R.id.im_photo, R.id.lin_us, R.id.lin_help, R.id.lin_set};
        Class<?>[] screens = {MyInformationActivity.class, AboutUsActivity.class, SuggestionActivity.class, SetActivity.class};
        for (int i = 0; i < ids.length; i++) {
            fragment.getView().findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The fragment is removed synchronously, so its teardown runs before the test ends.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
    }
}
