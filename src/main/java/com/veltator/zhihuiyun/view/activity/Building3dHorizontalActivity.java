package com.veltator.zhihuiyun.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.veltator.zhihuiyun.R;

/**
 * The project's site in 3D in landscape; 竖屏 turns back to the upright screen.
 */
public class Building3dHorizontalActivity extends Building3dVerticalActivity {

    @BindView(R.id.lin_hor_gl)
    LinearLayout linHorGl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, where the layout is set up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        // tvScreen is bound in super.onCreate, so this must come after it.
        tvScreen.setText(R.string.gl_screen_ver);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_building3d_horizontal;
    }

    @Override
    protected LinearLayout getGlHolder() {
        return linHorGl;
    }

    @Override
    public void onClickScreen() {
        // Closing returns to the upright screen that opened this one.
        finish();
    }
}
