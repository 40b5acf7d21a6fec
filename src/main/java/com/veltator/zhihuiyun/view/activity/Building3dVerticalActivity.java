package com.veltator.zhihuiyun.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.MainGLSurfaceView;
import com.veltator.zhihuiyun.gl3.constructionSite.ProjectScene;
import com.veltator.zhihuiyun.gl3.util.OpenGLUtils;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.work.concrete.sample_keep.KeepSampleDetailActivity;

/**
 * A project's site in 3D (from the map home's marker card): the site drawing with its tower
 * cranes and curing rooms; 横屏 turns it to Building3dHorizontalActivity.
 */
public class Building3dVerticalActivity extends AbsBaseActivity {

    /**
     * Intent extra keys, also used to hand the project to the landscape screen.
     */
    public static final String PROJECT_NAME = "project_name1";
    public static final String PROJECT_ID = "project_id1";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_small_map)
    TextView tvSmallMap;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.im_down_flag)
    ImageView imDownFlag;
    @BindView(R.id.lin_ver_gl)
    LinearLayout linVerGl;
    @BindView(R.id.ll_small_map)
    LinearLayout llSmallMap;

    protected String mProjectName;
    protected String mProjectId;
    private ProjectScene mScene = new ProjectScene();
    private MainGLSurfaceView mGlSurfaceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar with the content drawn beneath it.
        setImmersionBar(R.color.transparent, false, false);
        // The landscape subclass overrides getLayout, so this same onCreate inflates either
        // layout.
        setContentView(getLayout());
        ButterKnife.bind(this);
        mProjectName = getIntent().getStringExtra(PROJECT_NAME);
        mProjectId = getIntent().getStringExtra(PROJECT_ID);
        showLoading("正在加载");
        // The response comes back to this activity through dataBack and finishBack.
        mScene.request(getApplicationContext(), this, mProjectId);
    }

    protected int getLayout() {
        return R.layout.activity_building3d_vertical;
    }

    /**
     * The layout that holds the GL view.
     */
    protected LinearLayout getGlHolder() {
        return linVerGl;
    }

    @Override
    public void dataBack(String json, int requestType) {
        // On failure nothing is drawn; finishBack still takes the loading dialog away.
        if (StringUtil.requestIsFail(json)) {
            showToast("数据请求失败");
            return;
        }
        // The GL view is built at most once. Once mGlSurfaceView is set, further responses still
        // go to the scene, but no new view is made.
        if (mScene.setData(json, requestType) && mGlSurfaceView == null) {
            setData();
        }
    }

    private void setData() {
        TextView tvSiteInfo = llSmallMap.findViewById(R.id.tv_site_info);
        String info = mScene.getSiteInfo();
        // the card's name stands in for a project the server doesn't name
        tvSiteInfo.setText(TextUtils.isEmpty(mScene.getProjectName()) && mProjectName != null ? mProjectName + "\n" + info : info);

        // a tapped curing room (标养室 or 同养架) opens as its room in 3D; the tap comes on the GL thread
        mGlSurfaceView = mScene.build(this, model -> runOnUiThread(() -> {
            Intent intent = new Intent(this, KeepSampleDetailActivity.class);
            // The tapped model's name is what the detail screen reads as its keep type.
            intent.putExtra(KeepSampleDetailActivity.KEEP_TYPE, model.getName());
            IntentUtils.getInstance().openActivity(this, intent);
        }));
        // Without ES 2.0 the view is built but never added, so nothing is drawn.
        if (OpenGLUtils.isSupportsEs2(this)) {
            getGlHolder().addView(mGlSurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            showToast("当前设备不支持三维显示");
        }
    }

    @OnClick(R.id.tv_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_screen)
    public void onClickScreen() {
        // Name and id are passed on so the landscape screen loads the same project itself.
        Intent intent = new Intent(this, Building3dHorizontalActivity.class);
        intent.putExtra(PROJECT_NAME, mProjectName);
        intent.putExtra(PROJECT_ID, mProjectId);
        IntentUtils.getInstance().openActivity(this, intent);
    }

    @OnClick(R.id.tv_small_map)
    public void onClickLocation() {
        // Toggles the site info card.
        llSmallMap.setVisibility(llSmallMap.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_example)
    public void onClickExamlple() {
        DialogUtils.showExample(this);
    }

    @OnClick(R.id.im_down_flag)
    public void onClickDownFlag() {
        IntentUtils.getInstance().openActivity(this, BuildingMsgActivity.class);
        // Custom enter animation and no exit animation.
        overridePendingTransition(R.anim.activity_open, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until the data has arrived, so lifecycle calls before then skip the GL view.
        if (mGlSurfaceView != null) {
            mGlSurfaceView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the GL view's render thread along with the activity.
        if (mGlSurfaceView != null) {
            mGlSurfaceView.onPause();
        }
    }
}
