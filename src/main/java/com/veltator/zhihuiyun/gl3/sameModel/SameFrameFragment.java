/*
 * Builds a 3D room with racks laid out in a square grid inside a GL view, and opens
 * SameDetailActivity when the user taps a rack. Views are bound on every onCreateView, but the GL
 * scene is built only while no GL view exists, so it survives view recreation. The detail icon
 * opens a popup of per-rack rows headed by a total row. The GL view is paused and resumed along
 * with the fragment.
 */
package com.veltator.zhihuiyun.gl3.sameModel;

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

public class SameFrameFragment extends AbsBaseFragment {

    @BindView(R.id.fragment_3d)
    FrameLayout fragment3d;
    @BindView(R.id.im_detail)
    ImageView imDetail;
    Unbinder unbinder;
    @BindView(R.id.imb_henpin)
    ImageView imbHenpin;

    private SameFrameGLSurfaceView glSurfaceView;

    private SameRoomRenderer mRenderer;

    /**
     * Set in initView and read again by getList, so the 3D racks and the popup rows have the same
     * count.
     */
    private int shelfNum;
    public View mRootView;

    private final float DEFAULT_SCALE = 1.5f;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is recreated; binding runs
        // again each time, the 3D setup only once.
        if (mRootView == null && inflater != null) {
            mRootView = inflater.inflate(R.layout.fragment_standard_room, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        if (glSurfaceView == null) {
            initView();
        }
        return mRootView;
    }


    private void initView() {
        shelfNum = 4;
        init3D(shelfNum);
    }

    private void init3D(int count) {
        SameFrameRoom room = new SameFrameRoom(getContext(),"same", 1);
        ArrayList<SameFrameMode> shelves = new ArrayList<>();
        // Side length of the square grid, the square root truncated to int. A count of 4 gives 2
        // by 2, and a count of 5 would still give 2 by 2 and drop one rack.
        int x = (int) Math.sqrt(count);
        // Position of the first rack, chosen so the grid is symmetric about the origin. For x = 2
        // it is (-1, 0, 1), so racks sit at x of -1 and 1 and z of 1 and -1.
        GPoint center = new GPoint(-x + 1, 0, x - 1);
        int id = 0;
        for (int i = 0; i < x; i++) {
            for (int j = 0; j < x; j++) {
                // Names are a label plus the 1-based id. This name becomes the shelf id passed to
                // SameDetailActivity.
                SameFrameMode standardShelf = new SameFrameMode(id, "试架" + (id+1));
                standardShelf.setDirection(4);
                standardShelf.setCenter(center.x + 2 * j, 0, center.z - 2 * i);
                standardShelf.setSpecimenState(getState());
                shelves.add(standardShelf);
                id++;
            }
        }
        room.setShelves(shelves);
        // Each rack gets 2 units per side, so a 2 by 2 grid gets a 4 by 4 room.
        room.setEdge(2 * x, 2 * x);
        room.initModes(false);

        mRenderer = new SameRoomRenderer(getContext());
        mRenderer.setRoom(room);
        mRenderer.setDefaultScale(DEFAULT_SCALE);
        glSurfaceView = new SameFrameGLSurfaceView(getContext());
        glSurfaceView.setRenderer(mRenderer);
        glSurfaceView.setOnSameRoomListener(new SameRoomRenderer.OnSameRoomListener() {
            @Override
            public void onShelfClick(SameFrameMode shelf) {
                // The callback is moved onto the UI thread before the activity starts, rather than
                // assuming the renderer calls back on the main thread.
                getActivity().runOnUiThread(() -> {
                    SameDetailActivity.show(getActivity(), shelf.getName());
                });
            }
        });
        // The view is attached only when ES 2 is supported. Otherwise nothing is added to the
        // container.
        addSurfaceView(fragment3d, glSurfaceView);
    }

    // 随机试块状态
    private ArrayList<Integer> getState() {
        ArrayList<Integer> states = new ArrayList<>();
        // Builds 21 entries, each the int-truncated result of MathUtil.getRandom(0, 7).
        for (int i=0;i< 21; i++) {
            states.add((int) MathUtil.getRandom(0, 7));
        }
        return states;
    }


    protected void addSurfaceView(ViewGroup parent, BaseGLSurfaceView glSurfaceView) {
        if (OpenGLUtils.isSupportsEs2(getContext())) {
            parent.addView(glSurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            showToast("");
        }
    }


    /**
     * Returns a new list with a total row at index 0 followed by the input rows in order. The
     * total row sums totle, in, out and completed, and floors counts the rows. For example, two
     * rows with in of 3 and 4 give in 7 and floors 2. An empty input gives only a total row of
     * zeros.
     */
    private ArrayList<WorkKeepViewBean> getListAdd(ArrayList<WorkKeepViewBean> list) {
        ArrayList<WorkKeepViewBean> listAdd = new ArrayList<>();
        int totle = 0,in = 0,out = 0,completed = 0,floors = 0;
        listAdd.add(0, new WorkKeepViewBean("总况",0));
        for (int i = 0; i < list.size(); i++) {
            totle += list.get(i).getTotle();
            in += list.get(i).getIn();
            out += list.get(i).getOut();
            completed += list.get(i).getCompleted();
            floors++;
            listAdd.add(i+1, list.get(i));
        }
        listAdd.get(0).setTotle(totle);
        listAdd.get(0).setFloors(floors);
        listAdd.get(0).setIn(in);
        listAdd.get(0).setOut(out);
        listAdd.get(0).setCompleted(completed);
        return listAdd;
    }

    private ArrayList<WorkKeepViewBean> getList() {
        ArrayList<WorkKeepViewBean> list = new ArrayList<>();
        for (int i = 0; i < shelfNum; i++) {
            // One row per rack, named the same way as the racks in the 3D room.
            list.add(new WorkKeepViewBean("试架"+(i+1),5));
        }
        return list;
    }



    @Override
    public void onResume() {
        super.onResume();
        if (glSurfaceView != null) {
            glSurfaceView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (glSurfaceView != null) {
            glSurfaceView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are released here. mRootView and glSurfaceView are kept, so the
        // next onCreateView rebinds the same views.
        unbinder.unbind();
    }

    @OnClick({R.id.imb_henpin, R.id.im_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_detail:
                // The rows and totals are rebuilt on every click.
                PopupWindowUtil.showMachineInfo(getContext(), view, getListAdd(getList()),null);
                break;
            case R.id.imb_henpin:
                break;
        }
    }
}
