/*
 * Inflates R.layout.fragment_doorcrane once and caches the root in mRootView for later view
 * recreations. It binds that root with ButterKnife, then calls initView and initEvent in that
 * order before returning it.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltator.zhihuiyun.R;

public class DoorCraneFragment extends AbsBaseFragment {


    public View mRootView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            if (inflater != null) {
                mRootView = inflater.inflate(R.layout.fragment_doorcrane, null);
            }
        }
        // Binding runs on every call, including calls that reuse the cached root.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return mRootView;
    }


    private void initView() {

    }

    private void initEvent() {

    }
}
