/*
 * Asks the user to pick an obj asset and reads the chosen file into parts. It then builds a 3×3
 * grid of ObjModels, each with cloned parts, and puts them in an ObjRoom. An ObjRenderer draws
 * that room inside a new ObjGLSurfaceView in fragment3d. Picking again pauses and replaces the
 * previous surface view. onResume and onPause are passed on to the surface view.
 */
package com.veltator.zhihuiyun.gl3.objModel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.gl3.base.BaseGLSurfaceView;
import com.veltator.zhihuiyun.gl3.bean.GPoint;
import com.veltator.zhihuiyun.gl3.util.OpenGLUtils;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;

import java.util.ArrayList;

public class ObjViewFragment extends AbsBaseFragment {
    @BindView(R.id.fragment_3d)
    FrameLayout fragment3d;
    @BindView(R.id.imb_henpin)
    ImageView imbHenpin;
    @BindView(R.id.im_detail)
    ImageView imDetail;

    public View mRootView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root view is kept across view recreation and inflated without a parent.
        if (mRootView == null && inflater != null) {
            mRootView = inflater.inflate(R.layout.fragment_standard_room, null);
        }
        // Binding happens every time the view is created; onDestroyView releases it through
        // unbinder.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return mRootView;
    }

    private void initView() {

        ArrayList<String> txts = new ArrayList<>();
        txts.add("pikachu.obj");
        txts.add("standard.obj");

        DialogUtils.tempSingleChoice(
                getContext(),
                "请选择打开模型",
                "",
                txts,
                (dialog1, itemView, which, text1) -> {

                    // text1 is the label of the chosen entry, which is used as the asset file
                    // name.
                    init3D(text1.toString());
                    return false;
                }
        );
    }

    private void init3D(String objModelName) {
        ArrayList<ObjPart> temp2 = ObjReader.readMultiObj(getContext(), "assets/3dres/" + objModelName);

        ArrayList<ObjModel> objModels = new ArrayList<>();
        // The grid starts at (-2,0,2) and steps 2 in +x and 2 in -z. For example, id 4 (x=1, z=1)
        // is centered at (0,0,0), and ids 0 to 8 are named 1 to 9.
        GPoint GPoint = new GPoint(-2, 0, 2);
        for (int z = 0; z < 3; z++) {
            for (int x = 0; x < 3; x++) {
                int id = z * 3 + x;
                ObjModel m = new ObjModel(id, "皮卡丘" + (id + 1));
                m.setCenter(GPoint.x + x * 2, 0, GPoint.z - z * 2);
                /*小obj--每个都不一样～*/
                ArrayList<ObjPart> temp1 = new ArrayList<>();
                // Each model needs its own ObjPart objects, because buildMode sets a per-part
                // ratio, offset and buffers. The clone still shares the vertex lists read from the
                // file.
                for (ObjPart t : temp2) {
                    temp1.add((ObjPart) t.clone());
                }
                /*小obj*/
                m.setObjParts(temp1);

                objModels.add(m);
            }
        }

        ObjRoom objRoom = new ObjRoom(getContext(), "obj", 1);
        objRoom.setObjModels(objModels);
        // The count 9 matches the 3×3 grid, which gives a room edge of 6.
        objRoom.setModelNum(9);
        // build only fills Java buffers and makes no GL calls, so it can run before any surface
        // exists.
        objRoom.build();

        ObjRenderer objRenderer = new ObjRenderer(getContext());
        objRenderer.setRoom(objRoom);
        objRenderer.setDefaultScale(1.5f);
        /*相机*/
        if (glSurfaceView != null) {
            // The old surface view is paused and removed so that only one renderer is attached to
            // fragment3d.
            glSurfaceView.onPause();
            fragment3d.removeView(glSurfaceView);
        }
        glSurfaceView = new ObjGLSurfaceView(getContext());
        /*设置*/
        glSurfaceView.setRenderer(objRenderer);
        /*add*/
        addSurfaceView(fragment3d, glSurfaceView);
    }

    private void initEvent() {
    }

    /*---------------OpenGL-------------------*/

    private ObjGLSurfaceView glSurfaceView;

    protected void addSurfaceView(ViewGroup parent, BaseGLSurfaceView glSurfaceView) {
        // The view is added only when ES 2.0 is supported; otherwise a toast with empty text is
        // shown and nothing is attached.
        if (OpenGLUtils.isSupportsEs2(getContext())) {
            parent.addView(glSurfaceView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            showToast("");
        }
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
        unbinder.unbind();
    }
}
