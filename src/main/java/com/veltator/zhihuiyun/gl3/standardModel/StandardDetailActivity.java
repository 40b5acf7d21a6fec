/*
 * Shows a single shelf in 3D and lets the user split it into five grids of specimen cubes. show()
 * starts the activity with the shelf name as an extra. initView() hides the title bar, builds the
 * one-shelf scene in init3D() and then fills the grids in initRv(). initRv() reads the cubes that
 * init3D() created on mShelf, so that order is required. The control button swaps between a
 * full-screen 3D view and a shrunken 3D view beside the grids, and tapping a cube opens a detail
 * popup.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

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
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.PopupWindowUtil;
import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.view.activity.AbsNavBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StandardDetailActivity extends AbsNavBaseActivity implements StandardSpecimenAdapter.OnSpecimenListener{

    /**
     * Intent extra key; its value is the shelf name passed to show() and read back in initView().
     */
    private static String KEY_SHELF_ID = "key_shelf_id";
    /**
     * Column count of each specimen grid; with 21 cubes per grid this gives 3 rows of 7.
     */
    private final int SPECIMEN_COUNT = 7;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.btn_control)
    Button btnControl;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.rv_3)
    RecyclerView rv3;
    @BindView(R.id.rv_4)
    RecyclerView rv4;
    @BindView(R.id.rv_5)
    RecyclerView rv5;
    @BindView(R.id.gl_surface_view)
    StandardGLSurfaceView glSurfaceView;
    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;


    private StandardRoomRenderer mRoomRenderer;
    private List<RecyclerView> mRvList = new ArrayList<>();
    private List<StandardSpecimenAdapter> mAdapterList = new ArrayList<>();
    private String mShelfName;
    private StandardMode mShelf;
    /**
     * True while the grids are visible and the 3D view is shrunk; it starts false, so the first
     * control click reveals the grids.
     */
    private boolean isShowSpecimen;


    /**
     * Starts the activity and plays the shelf in/out transition; finish() plays the same pair on
     * the way back.
     */
    public static void show(Activity activity, String shelfName){
        Intent showStandard = new Intent(activity, StandardDetailActivity.class);
        showStandard.putExtra(KEY_SHELF_ID, shelfName);
        activity.startActivity(showStandard);
        activity.overridePendingTransition(R.anim.standard_shelf_in, R.anim.standard_shelf_out);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_standard_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mRlTitleLay.setVisibility(View.GONE);
        setLoadMoreEnable(false);
        setRefreshEnable(false);
        mShelfName = getIntent().getStringExtra(KEY_SHELF_ID);
        // init3D must run before initRv, because initRv reads mShelf, which init3D sets.
        init3D(mShelfName);
        initRv();
    }



    @Override
    protected void initEvent() {

    }

    /**
     * Builds a room holding one shelf with id 0 at the origin, facing direction 4, on a 2 by 2
     * floor, and attaches the renderer to the bound surface view.
     */
    private void init3D(String shelfName){
        StandardRoom room = new StandardRoom(this, "standard", 1);
        ArrayList<StandardMode> modes = new ArrayList<>();
        StandardMode shelf = new StandardMode(0,shelfName);
        shelf.setDirection(4);

        shelf.setCenter(0,0,0);
        shelf.setSpecimenState(getState());
        mShelf = shelf;
        modes.add(shelf);

        room.setShelves(modes);
        room.setEdge(2,2);
        room.initModes(false);


        mRoomRenderer = new StandardRoomRenderer(this);
        mRoomRenderer.setRoom(room);
        mRoomRenderer.setDefaultScale(1);

        glSurfaceView.setRenderer(mRoomRenderer);
    }

    /**
     * Returns 105 state values, one per specimen, each being MathUtil.getRandom(0, 7) truncated to
     * int; 105 equals the 5 grids times 21 cubes that initRv slices out.
     */
    private ArrayList<Integer> getState(){
        ArrayList<Integer> states = new ArrayList<>();
        for (int i = 0; i < 105; i++) {
            int state = (int) MathUtil.getRandom(0, 7);
            states.add(state);
        }
        return states;
    }

    /**
     * Splits the shelf's cubes into five consecutive runs of 21: grid i takes indices i*21 to
     * i*21+20, so grid 2 gets 42 to 62. getSpecimenCube() must hold at least 105 cubes, or get()
     * throws IndexOutOfBoundsException.
     */
    private void initRv(){
        mRvList.add(rv1);
        mRvList.add(rv2);
        mRvList.add(rv3);
        mRvList.add(rv4);
        mRvList.add(rv5);

        List<SpecimenCube> specimens = mShelf.getSpecimenCube();

        for (int i = 0; i < 5; i++) {
            
            StandardSpecimenAdapter adapter = new StandardSpecimenAdapter(this);
            ArrayList<SpecimenCube> specimenList = new ArrayList<>();
            for (int j = 0; j < 7*3; j++) {
                specimenList.add(specimens.get(i*7*3+j));
            }
            adapter.setSpecimens(specimenList);
            adapter.setListener(this);
            mRvList.get(i).setLayoutManager(new GridLayoutManager(this, SPECIMEN_COUNT));
            mRvList.get(i).setHasFixedSize(true);
            mRvList.get(i).setAdapter(adapter);
            mAdapterList.add(adapter);
        }

    }


    @OnClick({R.id.ib_back, R.id.btn_control})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_control:
                // The existing params object is edited and then passed back through
                // setLayoutParams below, which triggers the relayout.
                ViewGroup.LayoutParams params = glSurfaceView.getLayoutParams();
                int visibility;
                if (isShowSpecimen){
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    visibility = View.GONE;
                }else{
                    // The shrunk view is 200dp high and 200dp times the renderer ratio wide; for
                    // example, a ratio of 1.5 gives the pixel width of 300dp.
                    params.width = (int) (ScreenUtils.dip2px(this, 200)  * mRoomRenderer.getRatio());
                    params.height = ScreenUtils.dip2px(this, 200);
                    visibility = View.VISIBLE;
                }
                for (View view1 : mRvList) {
                    view1.setVisibility(visibility);
                }
                glSurfaceView.setLayoutParams(params);
                // The flag flips only after the layout is applied, so the label set below reflects
                // the new state.
                isShowSpecimen = !isShowSpecimen;
                btnControl.setText(isShowSpecimen?"组合试架":"分解试架");
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the GL render thread in step with the activity lifecycle; onPause pauses it the
        // same way.
        if (glSurfaceView != null ){
            glSurfaceView.onResume();
        }
    }




    @Override
    protected void onPause() {
        super.onPause();
        if (glSurfaceView != null){
            glSurfaceView.onPause();
        }
    }



    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.standard_shelf_in, R.anim.standard_shelf_out);
    }

    /**
     * Opens a popup only for cubes in state 1 (size 150) or state 2 (size 100); any other state
     * returns without showing anything. The popup is placed at the tapped cell's screen
     * coordinates inside clParent. The position text joins shelf name, layer and index with
     * dashes, so shelf "A", layer 2 and index 5 give "A-2-5".
     */
    @Override
    public void onSpecimenClick(View view, SpecimenCube specimen) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        String size ;
        if (specimen.getState() == 1){
            size = "150*150*150";
        }else if (specimen.getState() == 2){
            size = "100*100*100";
        }else{
            return;
        }
        String position = mShelfName + "-" + specimen.getLayer() +"-"+specimen.getIndex();
        PopupWindowUtil.showSpecimenDetail(this, clParent, location[0], location[1],"试块"+specimen.getName(), "试块坐标："+position+"\n培养天数：20天"+"\n工程部位：梁"+"\n尺寸："+size);
    }
}
