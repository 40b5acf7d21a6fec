/*
 * Hosts a 3D room of test shelves and opens StandardDetailActivity for a tapped shelf.
 * onCreateView inflates the root once and binds it again each time the view is recreated. The GL
 * scene is built only on the first pass, while glSurfaceView is still null. init3D lays the
 * shelves out in a square grid, hands the room to a renderer and adds the surface view to the
 * fragment_3d container. The detail icon shows a popup with one summary row followed by one row
 * per shelf.
 */
package com.veltator.zhihuiyun.gl3.standardModel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.WorkKeepViewBean;
import com.veltator.zhihuiyun.gl3.base.BaseGLSurfaceView;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.util.OpenGLUtils;
import com.veltator.zhihuiyun.util.MathUtil;
import com.veltator.zhihuiyun.util.PopupWindowUtil;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;

import java.util.ArrayList;

public class StandardFragment extends AbsBaseFragment {

    @BindView(R.id.fragment_3d)
    FrameLayout fragment3d;
    @BindView(R.id.im_detail)
    ImageView imDetail;
    @BindView(R.id.imb_henpin)
    ImageView imbHenpin;
    Unbinder unbinder;
    /**
     * Kept across view destruction, so a recreated view reuses the same inflated layout and 3D
     * scene.
     */
    public View mRootView;
    private StandardRoomRenderer mRenderer;
    private StandardGLSurfaceView glSurfaceView;

    /**
     * Number of shelves; init3D uses its integer square root as the grid side, and getList makes
     * one row per shelf.
     */
    private int shelfNum;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null){
            if (inflater != null) {
                mRootView = inflater.inflate(R.layout.fragment_standard_room, null);
            }
        }

        // Binding runs on every call, matching the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);

        if (glSurfaceView == null) {
            initView();
        }
        return mRootView;
    }

    private void initView(){
        shelfNum = 4;
        init3D(shelfNum);

    }

    private void init3D(int shelfNum){
        StandardRoom room = new StandardRoom(getContext(), "standard", 1);
        ArrayList<StandardMode> modes = new ArrayList<>();

        // The side length is the truncated square root, so 4 gives a 2x2 grid, while 5 would still
        // place only 4 shelves.
        int edgeSize = (int)Math.sqrt(shelfNum);
        // Shelves sit 2 units apart around the origin: with edgeSize 2 the start is (-1,0,1), and
        // the centers in x,z are (-1,1), (1,1), (-1,-1) and (1,-1).
        GPoint startPoint = new GPoint(-edgeSize+1,0,edgeSize-1);
        for (int i = 0; i < edgeSize; i++) {
            for (int j = 0; j < edgeSize; j++) {
                // Ids run from 0 row by row, and each name uses the id plus 1; that name becomes
                // the detail activity's shelf name.
                StandardMode shelf = new StandardMode(i*edgeSize+j,"试架"+(i*edgeSize+j+1));
                shelf.setDirection(4);
                shelf.setCenter(startPoint.x+2*j, 0, startPoint.z-2*i);
                shelf.setSpecimenState(getState());
                modes.add(shelf);
            }
        }
        room.setShelves(modes);
        // The floor spans 2 units per shelf on each side, which is 4 by 4 for the default grid.
        room.setEdge(2*(double)edgeSize,2*(double)edgeSize);
        room.initModes(false);

        mRenderer = new StandardRoomRenderer(getContext());
        mRenderer.setRoom(room);
        mRenderer.setDefaultScale(1);

        glSurfaceView = new StandardGLSurfaceView(getContext());
        glSurfaceView.setRenderer(mRenderer);
        glSurfaceView.setOnStandardRoomListener(new StandardRoomRenderer.OnStandardRoomListener() {
            @Override
            public void onShelfClick(StandardMode shelf) {
                // The detail activity is started from the UI thread, whatever thread delivers the
                // click.
                getActivity().runOnUiThread(() -> {
                    StandardDetailActivity.show(getActivity(), shelf.getName());
                });
            }
        });
        addSurfaceView(fragment3d, glSurfaceView);
    }

    private ArrayList<Integer> getState(){
        ArrayList<Integer> states = new ArrayList<>();
        for (int i = 0; i < 105; i++) {
            int state = (int) MathUtil.getRandom(0, 7);
            states.add(state);
        }
        return states;
    }
    /**
     * Adds the surface view, filling the container, only when OpenGL ES 2 is supported; otherwise
     * it shows a toast and the view is never attached.
     */
    protected void addSurfaceView(ViewGroup glSurfaceView, BaseGLSurfaceView surfaceView) {
        if (OpenGLUtils.isSupportsEs2(getContext())) {
            glSurfaceView.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            showToast("");
        }
    }

    /**
     * Returns a new list whose index 0 is a summary row, followed by the input rows in order. The
     * summary sums totle, in, out and completed across all rows and sets floors to the row count;
     * two rows with totle 3 and 4 give totle 7 and floors 2. An empty list yields only the
     * summary, with zeros.
     */
    private ArrayList<WorkKeepViewBean> getListAdd(ArrayList<WorkKeepViewBean> list){
        ArrayList<WorkKeepViewBean> addList = new ArrayList<>();
        int totle = 0;
        addList.add(0, new WorkKeepViewBean("总况",0));
        int in = 0;
        int out = 0;
        int completed = 0;
        int floors = 0;
        for (int i = 0; i < list.size(); i++) {
            totle += list.get(i).getTotle();
            in += list.get(i).getIn();
            out += list.get(i).getOut();
            completed += list.get(i).getCompleted();
            floors ++;
            addList.add(i+1,list.get(i));
        }
        addList.get(0).setTotle(totle);
        addList.get(0).setFloors(floors);
        addList.get(0).setIn(in);
        addList.get(0).setOut(out);
        addList.get(0).setCompleted(completed);
        return addList;
    }

    /**
     * One row per shelf, named with 1-based numbers to match the shelf names built in init3D.
     */
    private ArrayList<WorkKeepViewBean> getList(){
        ArrayList<WorkKeepViewBean> list = new ArrayList<>();
        for (int i = 0; i < shelfNum; i++) {
            list.add(new WorkKeepViewBean("试架"+(i+1),5));
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (glSurfaceView != null ){
            glSurfaceView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (glSurfaceView != null){
            glSurfaceView.onPause();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; the next onCreateView binds the kept root view again.
        unbinder.unbind();
    }

    @OnClick({R.id.imb_henpin, R.id.im_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imb_henpin:
                break;
            case R.id.im_detail:
                PopupWindowUtil.showMachineInfo(getContext(), view,getListAdd(getList()),null);
                break;
        }
    }


}
