/*
 * Shows the fragment_towercrane layout. The root is inflated once and kept in mRootView, so later
 * onCreateView calls return the same view.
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

public class TowerCraneFragment extends AbsBaseFragment {
    public View mRootView;
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView==null&&inflater!=null){
            mRootView=inflater.inflate(R.layout.fragment_towercrane,null);
        }
        // Binding runs on every call, so each view recreation replaces unbinder with a new binding
        // on the same retained root.
        unbinder=ButterKnife.bind(this,mRootView);
        initView();
        initEvent();
        return mRootView;
    }

    private void initView() {

    }


    private void initEvent() {

    }
}
