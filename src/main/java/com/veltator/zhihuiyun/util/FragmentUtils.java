package com.veltator.zhihuiyun.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment 添加、显示、隐藏
 * <p>
 * Each call commits its own transaction (allowing state loss) and then runs it at once when the
 * manager is free, so isAdded() and isHidden() are up to date when the call returns. Inside a
 * running transaction the commit just stays queued, in order.
 */
public class FragmentUtils {

    /**
     * 添加到容器中（已添加过或正在添加的不再添加）
     *
     * @param fm          FragmentManager
     * @param fragment    要添加的fragment
     * @param containerId 容器id
     */
    public static void add(FragmentManager fm, Fragment fragment, int containerId) {
        // A fragment gets its manager as soon as an add is committed, even before it runs.
        if (fm == null || fragment == null || fragment.isAdded() || fragment.getFragmentManager() != null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // The tag is the class name, so two instances of one class share a tag.
        ft.add(containerId, fragment, fragment.getClass().getName());
        commit(fm, ft);
    }

    /**
     * 移除容器中的fragment（界面重建时恢复的那些由新的实例代替）
     */
    public static void removeAll(FragmentManager fm, int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            // getId is the container id of a fragment that was added to a container. The null
            // check covers empty slots in the list.
            if (fragment != null && fragment.getId() == containerId) {
                ft.remove(fragment);
            }
        }
        commit(fm, ft);
    }

    /**
     * 隐藏
     */
    public static void hide(Fragment fragment) {
        FragmentManager fm = fragment == null ? null : fragment.getFragmentManager();
        if (fm == null) {
            return;
        }
        commit(fm, fm.beginTransaction().hide(fragment));
    }

    /**
     * 显示
     */
    public static void show(Fragment fragment) {
        FragmentManager fm = fragment == null ? null : fragment.getFragmentManager();
        if (fm == null) {
            return;
        }
        commit(fm, fm.beginTransaction().show(fragment));
    }

    /**
     * 显示一个，隐藏另一个
     *
     * @param showFragment 要显示的fragment
     * @param hideFragment 要隐藏的fragment
     */
    public static void showHide(Fragment showFragment, Fragment hideFragment) {
        FragmentManager fm = showFragment == null ? null : showFragment.getFragmentManager();
        if (fm == null) {
            // Even if showFragment has no manager, the other fragment is still hidden.
            hide(hideFragment);
            return;
        }
        // Showing and hiding in one transaction means no frame shows both fragments or neither.
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            // A transaction may only hold its own manager's fragments, so a fragment from another
            // manager is hidden through that manager.
            if (hideFragment.getFragmentManager() == fm) {
                ft.hide(hideFragment);
            } else {
                hide(hideFragment);
            }
        }
        commit(fm, ft);
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        // This does not throw after onSaveInstanceState, but the change can be lost if the state
        // is later restored.
        ft.commitAllowingStateLoss();
        try {
            // This throws IllegalStateException when called while the manager is already executing
            // transactions.
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // 正在执行其他事务或宿主已销毁：事务留在队列中按顺序执行
            LogUtils.e("FragmentUtils", "transaction queued: " + e.getMessage());
        }
    }
}
