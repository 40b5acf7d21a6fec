/*
 * Shows the user's profile screen. onCreateView inflates fragment_my once and keeps it in
 * mRootView, binds the four click handlers through ButterKnife, and fills a ViewHolder with role,
 * avatar and name. The fragment also subscribes on the default EventBus, so any posted
 * UserInfoBean.ResultBean refreshes avatar and name on the main thread from the first onCreateView
 * until onDestroy. Each click handler opens one activity through IntentUtils.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.GlideUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.view.activity.AboutUsActivity;
import com.veltator.zhihuiyun.view.activity.MyInformationActivity;
import com.veltator.zhihuiyun.view.activity.SetActivity;
import com.veltator.zhihuiyun.view.activity.SuggestionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends AbsBaseFragment {
    private ViewHolder        mViewHolder;
    /**
     * Retained across onCreateView calls, so a recreated view reuses the same inflated layout and
     * keeps the texts already set on it.
     */
    public View               mRootView;
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null&&inflater!=null){
            mRootView=inflater.inflate(R.layout.fragment_my,null);
        }

        // Binding runs on every call against the same root, and each call stores a new Unbinder
        // here.
        unbinder=ButterKnife.bind(this,mRootView);
        // Registering again on the same instance makes EventBus throw, so registration is skipped
        // when a second onCreateView comes before onDestroy; unregistration happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // initView runs after register, but main-thread deliveries cannot run until this method
        // returns, so mViewHolder is set before onEventPhoto can use it.
        initView();
        initEvent();
        return mRootView;
    }

    private void initView() {
        mViewHolder=new ViewHolder(mRootView);
        // The role text is set whether or not user info is stored; when getUserInfo returns null,
        // avatar and name keep whatever the layout already shows.
        mViewHolder.mTvRole.setText("角色:"+ UserInfoManger.getRoleStr());
        UserInfoBean.ResultBean userInfo = UserInfoManger.getUserInfo(getContext());

        if (userInfo!=null){
            GlideUtils.LoadHeadImage(getContext(),userInfo.getAvatar(),mViewHolder.mImPhoto,R.drawable.head_default);
            mViewHolder.mTvName.setText(userInfo.getName());
        }
    }

    /**
     * Delivered on the main thread because it touches views, and repeats initView's avatar and
     * name update; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPhoto(UserInfoBean.ResultBean resultBean){
        if (resultBean!=null){
            GlideUtils.LoadHeadImage(getContext(),resultBean.getAvatar(),mViewHolder.mImPhoto,R.drawable.head_default);
            mViewHolder.mTvName.setText(resultBean.getName());
        }
    }

    @OnClick(R.id.im_photo)
    public void onClickPhoto(){
        IntentUtils.getInstance().openActivity(getActivity(),MyInformationActivity.class);
    }

    @OnClick(R.id.lin_us)
    public void onClickAboutUs(){
        IntentUtils.getInstance().openActivity(getActivity(), AboutUsActivity.class);
    }

    @OnClick(R.id.lin_help)
    public void onClickHelp(){
        IntentUtils.getInstance().openActivity(getActivity(), SuggestionActivity.class);
    }

    @OnClick(R.id.lin_set)
    public void onClickSet(){
        IntentUtils.getInstance().openActivity(getActivity(), SetActivity.class);
    }


    private void initEvent() {

    }

    /**
     * Holds direct references into mRootView and is rebuilt on each initView call, so its fields
     * always point at the retained root's views.
     */
    static class ViewHolder{
        ImageView mImPhoto;//头像
        TextView mTvName;//名字
        TextView mTvRole;//归属角色
        TextView mTvUpdate;
        LinearLayout mLinUs;//关于
        LinearLayout mLinHelp;//帮助
        LinearLayout mLinSet;//设置

        ViewHolder(View itemView){
            mImPhoto=itemView.findViewById(R.id.im_photo);
            mTvName=itemView.findViewById(R.id.tv_name);
            mTvRole=itemView.findViewById(R.id.tv_role);
            mTvUpdate=itemView.findViewById(R.id.tv_update);
            mLinUs=itemView.findViewById(R.id.lin_us);
            mLinHelp=itemView.findViewById(R.id.lin_help);
            mLinSet=itemView.findViewById(R.id.lin_set);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
