/*
 * Loads the user's project scene, builds its 3D view once, and keeps that view for the fragment's
 * life. onCreateView reuses one root view across view recreations and requests data only while no
 * GL view exists. dataBack passes each response to the scene; the first time the scene reports
 * itself ready, the header texts are filled and the GL view is built and attached. The GL view's
 * pause and resume follow the fragment's, and taps on scene models are sent back to the UI thread
 * to open a curing room's detail.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.MainGLSurfaceView;
import com.veltator.zhihuiyun.gl3.constructionSite.ProjectScene;
import com.veltator.zhihuiyun.gl3.util.OpenGLUtils;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.Building3dHorizontalActivity;
import com.veltator.zhihuiyun.view.activity.BuildingMsgActivity;
import com.veltator.zhihuiyun.work.concrete.sample_keep.KeepSampleDetailActivity;
import com.veltator.zhihuiyun.zxing.util.QRUtil;

/**
 * Home tab of the project roles (CUR_LIMIT 1): the site of the user's own project in 3D, with its
 * tower cranes and curing rooms.
 */
public class HomeFragmentTwo extends AbsBaseFragment {

    public View mRootView;
    Unbinder unbinder;
    Context mContext;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_building_num)
    TextView tvBuildingNum;
    @BindView(R.id.tv_simple_post)
    TextView tvSimplePost;
    @BindView(R.id.lin_ver_gl)
    LinearLayout linVerGl;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_small_map)
    TextView tvSmallMap;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.im_down_flag)
    ImageView imDownFlag;
    @BindView(R.id.ll_small_map)
    LinearLayout llSmallMap;

    /**
     * Collects the scene data across responses; its setData result decides when the view is built.
     */
    private ProjectScene mScene = new ProjectScene();
    /**
     * Null until the scene is first ready; it also serves as the flag that stops further requests
     * and rebuilds.
     */
    private MainGLSurfaceView mGlSurfaceView;
    /**
     * Read in requestData and passed on to the landscape 3D screen.
     */
    private String mProjectId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once; later calls rebind the same view, which still holds
        // the GL view added inside it.
        if (mRootView == null && inflater != null) {
            mRootView = inflater.inflate(R.layout.fragment_home_two, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        mContext = getContext();
        if (mGlSurfaceView == null) {
            requestData();
        }
        return mRootView;
    }

    private void requestData() {
        // The project id comes from the cached user info.
        mProjectId = UserInfoManger.getUserInfo(mContext).getProjectID();
        showLoading("正在加载");
        mScene.request(mContext, this, mProjectId);
    }

    @Override
    public void dataBack(String json, int requestType) {
        super.dataBack(json, requestType);
        // A response that arrives after the fragment is detached is dropped before it touches any
        // views.
        if (!isAdded()) {
            return;
        }
        if (StringUtil.requestIsFail(json)) {
            showToast("数据请求失败");
            return;
        }
        // The mGlSurfaceView check keeps a later response from building a second view.
        if (mScene.setData(json, requestType) && mGlSurfaceView == null) {
            setData();
        }
    }

    private void setData() {
        tvBuildingNum.setText(mScene.getProjectName() + "  " + mScene.getBuildingNum() + "栋");
        // The site info text sits inside the small map panel, so it is looked up there instead of
        // being bound.
        TextView tvSiteInfo = llSmallMap.findViewById(R.id.tv_site_info);
        tvSiteInfo.setText(mScene.getSiteInfo());

        // build returns the GL view and takes a tap callback, and the tapped model's name is
        // passed on as the curing room type.
        mGlSurfaceView = mScene.build(mContext, model -> {
            // the tap comes on the GL thread
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> openKeepRoom(model.getName()));
            }
        });
        // Without OpenGL ES 2 the view is still built and kept but never added, and a toast says
        // that 3D is unsupported.
        if (OpenGLUtils.isSupportsEs2(mContext)) {
            linVerGl.addView(mGlSurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            showToast("当前设备不支持三维显示");
        }
    }

    @OnClick(R.id.tv_scan)
    public void onClickScan() {
        QRUtil.startQrCode(getContext(), getActivity());
    }

    @OnClick(R.id.tv_simple_post)
    public void onClickSimplePost() {
        JumpPageUtil.jumpToEverydayReport(mContext);
    }

    @OnClick(R.id.tv_screen)
    public void onClickScreen() {
        Intent intent = new Intent(mContext, Building3dHorizontalActivity.class);
        intent.putExtra(Building3dHorizontalActivity.PROJECT_ID, mProjectId);
        // The header text, project name plus building count, is sent as the project name.
        intent.putExtra(Building3dHorizontalActivity.PROJECT_NAME, tvBuildingNum.getText().toString());
        IntentUtils.getInstance().openActivity(mContext, intent);
    }

    @OnClick(R.id.tv_small_map)
    public void onClickLocation() {
        // Toggles the small map panel between visible and gone.
        llSmallMap.setVisibility(llSmallMap.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_example)
    public void onClickExample() {
        DialogUtils.showExample(mContext);
    }

    /**
     * A curing room of the site (标养室 or 同养架) shown as its room in 3D.
     */
    private void openKeepRoom(String name) {
        // The tap is posted from the GL thread and can run after the fragment is detached, so this
        // is checked again here.
        if (!isAdded()) {
            return;
        }
        Intent intent = new Intent(mContext, KeepSampleDetailActivity.class);
        intent.putExtra(KeepSampleDetailActivity.KEEP_TYPE, name);
        IntentUtils.getInstance().openActivity(mContext, intent);
    }

    @OnClick(R.id.im_down_flag)
    public void onClickDownFlag() {
        IntentUtils.getInstance().openActivity(mContext, BuildingMsgActivity.class);
        // The custom open animation replaces the default one only while an activity is present.
        if (getActivity() != null)
            getActivity().overridePendingTransition(R.anim.activity_open, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A GLSurfaceView needs its host's onResume and onPause to start and stop rendering;
        // before the view exists there is nothing to forward.
        if (mGlSurfaceView != null) {
            mGlSurfaceView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGlSurfaceView != null) {
            mGlSurfaceView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released; the root view and the GL view are kept for the next
        // onCreateView.
        unbinder.unbind();
    }
}
