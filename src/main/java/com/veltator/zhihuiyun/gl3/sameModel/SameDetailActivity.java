/*
 * Shows one rack in a 3D GL view next to a grid of that rack's specimen cubes, and is opened
 * through show with the rack id passed as an Intent extra. initView reads that id, builds a
 * one-rack room and its renderer in init3D, then fills the RecyclerView from that rack's cubes in
 * initRv. The control button switches between a full-size GL view and a shrunken GL view with the
 * grid showing. Tapping a grid cell opens a popup describing that cube. The GL view is paused and
 * resumed along with the activity.
 */
package com.veltator.zhihuiyun.gl3.sameModel;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.bean.SpecimenCube;
import com.veltator.zhihuiyun.gl3.standardModel.StandardSpecimenAdapter;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.PopupWindowUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;

import java.util.ArrayList;

public class SameDetailActivity extends AbsNavBaseActivity implements StandardSpecimenAdapter.OnSpecimenListener {
    /**
     * Extra key written by show and read back in initView.
     */
    private static String KEY_SHELF_ID = "key_shelf_id";

    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.btn_control)
    Button btnControl;
    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;
    @BindView(R.id.gl_surface_view)
    SameFrameGLSurfaceView glSurfaceView;

    /**
     * Number of columns in the specimen grid.
     */
    private final int SPECIMEN_COUNT = 7;

    private SameFrameMode mShelf;
    private SameRoomRenderer mRoomRenderer;
    private String mShelfName;

    /**
     * Starts false, so the first click on the control button shrinks the GL view and shows the
     * grid.
     */
    private boolean isShowSpecimen;

    public static void show(Activity activity, String shelfId) {
        Intent intent = new Intent(activity, SameDetailActivity.class);
        intent.putExtra(KEY_SHELF_ID, shelfId);
        activity.startActivity(intent);
        // Uses the same animation pair that finish uses, so opening and closing look alike.
        activity.overridePendingTransition(R.anim.standard_shelf_in, R.anim.standard_shelf_out);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_same_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mRlTitleLay.setVisibility(View.GONE);
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        // This id serves two purposes: it names the single rack in the 3D model, and it is the
        // prefix of the coordinate text in the cube popup.
        mShelfName = getIntent().getStringExtra(KEY_SHELF_ID);

        // init3D must run first because initRv reads mShelf, which init3D assigns.
        init3D(mShelfName);
        initRv();
    }

    @Override
    protected void initEvent() {

    }

    private void init3D(String shelfId) {
        ArrayList<SameFrameMode> shelves = new ArrayList<>();

        // Id 0 at the origin puts the only rack at the center of the 2.0 by 2.0 room set below.
        SameFrameMode mode = new SameFrameMode(0, shelfId);
        mode.setDirection(4);
        mode.setCenter(0,0,0);
        mode.setSpecimenState(getState());
        mShelf = mode;

        shelves.add(mode);

        SameFrameRoom room = new SameFrameRoom(this, "same", 1);
        room.setShelves(shelves);
        room.setEdge(2.0, 2.0);
        // Called only after the shelves and the edge are set on the room.
        room.initModes(false);

        mRoomRenderer = new SameRoomRenderer(this);
        mRoomRenderer.setRoom(room);
        mRoomRenderer.setDefaultScale(1.5F);
        glSurfaceView.setRenderer(mRoomRenderer);
    }

    // 随机试块状态
    private ArrayList<Integer> getState() {
        // Builds 105 entries, each the int-truncated result of MathUtil.getRandom(0, 7), and
        // init3D passes them to setSpecimenState.
        ArrayList<Integer> states = new ArrayList<>();
        for (int i=0;i<105; i++) {
            states.add((int) MathUtil.getRandom(0, 7));
        }
        return states;
    }

    private void initRv() {
        // The grid lists the cubes of mShelf, the rack that init3D built, so the grid and the 3D
        // view show the same rack.
        ArrayList<SpecimenCube> standardSpecimens = mShelf.getSpecimenCube();

        StandardSpecimenAdapter adapter = new StandardSpecimenAdapter(this);
        adapter.setSpecimens(standardSpecimens);
        adapter.setListener(this);

        rv1.setLayoutManager(new GridLayoutManager(this, SPECIMEN_COUNT));
        // The grid's size does not depend on its contents, so adapter changes do not trigger a new
        // layout pass.
        rv1.setHasFixedSize(true);
        rv1.setAdapter(adapter);
    }

    @OnClick({R.id.ib_back, R.id.btn_control})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_control:
                // The GL view is resized by changing its layout params, and those params are
                // applied again below.
                ViewGroup.LayoutParams params = glSurfaceView.getLayoutParams();
                int visibility = View.GONE;
                // When the grid is showing, the GL view goes back to filling its parent and the
                // grid is hidden. Otherwise the height becomes 200 dp in pixels and the width is
                // that value times getRatio(). For example, 600 px and a ratio of 1.5 give a width
                // of 900 px.
                if (isShowSpecimen) {
                    visibility = View.GONE;
                    params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                } else {
                    visibility = View.VISIBLE;
                    int height = ScreenUtils.dip2px(this, 200);
                    int width = (int) (ScreenUtils.dip2px(this, 200) * mRoomRenderer.getRatio());
                    params.width = width;
                    params.height = height;

                }
                rv1.setVisibility(visibility);
                glSurfaceView.setLayoutParams(params);

                // The flag flips only after the layout has been applied, so the button label below
                // reflects the new state.
                isShowSpecimen = !isShowSpecimen;

                btnControl.setText(isShowSpecimen ? "组合试架" : "分解试架");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (glSurfaceView != null) {
            glSurfaceView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (glSurfaceView != null) {
            glSurfaceView.onPause();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Mirrors the transition used in show.
        overridePendingTransition(R.anim.standard_shelf_in, R.anim.standard_shelf_out);
    }

    @Override
    public void onSpecimenClick(View view, SpecimenCube cube) {
        int[] location = new int[2];
        // The tapped cell's position on screen is used as the popup's anchor.
        view.getLocationOnScreen(location);

        String size = "";
        // Only states 1 and 2 map to a size. Any other state returns without showing a popup.
        if (cube.getState() == 1) {
            size = "150*150*150";
        } else if (cube.getState() == 2) {
            size = "100*100*100";
        } else {
            return;
        }

        // Joins rack id, layer and index with dashes. For example, rack "A", layer 2 and index 3
        // give "A-2-3".
        String location2 = mShelfName + "-" + cube.getLayer() + "-" + cube.getIndex();

        // Only the cube name, the coordinate and the size vary here. The other two lines are
        // constant text.
        PopupWindowUtil.showSpecimenDetail(this, clParent, location[0], location[1], "试块" + cube.getName(), "试块坐标：" + location2 + "\n" + "培养天数：20天" + "\n" + "工程部位：梁" + "\n" + "尺寸：" + size);
    }
}
