package com.veltator.zhihuiyun.gl3.constructionSite;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltator.zhihuiyun.bean.ProjectModelBean;
import com.veltator.zhihuiyun.bean.ProjectPaperBean;
import com.veltator.zhihuiyun.gl3.MainGLSurfaceView;
import com.veltator.zhihuiyun.gl3.MainRenderer;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.net.RequestCallBack;

import org.json.JSONException;

/**
 * A project's site in 3D, as the project roles' home and the building screens show it: asks the
 * server for the project's crane model and its site drawing and, once both are in, builds the
 * room (drawing, curing rooms, tower cranes) and the surface that draws it.
 */
public class ProjectScene {

    public static final int REQUEST_MODEL = 101;
    public static final int REQUEST_PAPER = 102;
    /**
     * Room edges: the site is drawn on a 2 by 2 floor.
     */
    private static final double ROOM_EDGE = 2;

    private ProjectModelBean mModel;
    private ProjectPaperBean mPaper;

    public void request(Context context, RequestCallBack back, String projectId) {
        // The request body uses org.json, while answers are parsed with fastjson. Both classes are
        // named JSONObject, hence the full name here.
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("projectID", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both requests go out at once with the same body. The answers may come back in either
        // order and are told apart by these request codes in setData.
        HttpRequest.getInstance().GetHomeProjectModel(context, back, json, REQUEST_MODEL);
        HttpRequest.getInstance().GetHomeProjectPaper(context, back, json, REQUEST_PAPER);
    }

    /**
     * Takes the answer of either request. A drawing without outlines counts as none.
     *
     * @return true once both the model and a drawing have come
     */
    public boolean setData(String json, int requestType) {
        JSONObject answer = JSON.parseObject(json);
        if (requestType == REQUEST_MODEL) {
            // A later model answer replaces the earlier one, even with null when it has no Result.
            mModel = answer.getObject("Result", ProjectModelBean.class);
        } else if (requestType == REQUEST_PAPER) {
            ProjectPaperBean paper = answer.getObject("Result", ProjectPaperBean.class);
            // A drawing without outlines leaves any earlier drawing in place. Until one with
            // outlines comes, isReady stays false.
            if (paper != null && paper.getPaperPoints() != null && !paper.getPaperPoints().isEmpty()) {
                mPaper = paper;
            }
        }
        return isReady();
    }

    public boolean isReady() {
        return mModel != null && mPaper != null;
    }

    public String getProjectName() {
        // Needs the model. Call this, getSiteInfo and build only once isReady is true.
        ProjectModelBean.ProjectInfoBean info = mModel.getProjectInfo();
        return info == null || info.getName() == null ? "" : info.getName();
    }

    /**
     * The project's name, address, builder and manager with phone, one a line; lines without a
     * value are left out.
     */
    public String getSiteInfo() {
        StringBuilder text = new StringBuilder();
        ProjectModelBean.ProjectInfoBean info = mModel.getProjectInfo();
        if (info != null) {
            appendLine(text, "", info.getName());
            appendLine(text, "地址：", info.getAddress());
            appendLine(text, "建设单位：", info.getBuildUnit());
            appendLine(text, "负责人：", info.getManager() == null ? null
                    : info.getManager() + (info.getTele() == null ? "" : " " + info.getTele()));
        }
        return text.toString();
    }

    private static void appendLine(StringBuilder text, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            // The newline goes only between lines, so the text never starts or ends with a break.
            // A name and an address give two lines.
            text.append(text.length() > 0 ? "\n" : "").append(label).append(value);
        }
    }

    /**
     * The structures (type 1) of the drawing.
     */
    public int getBuildingNum() {
        int num = 0;
        // Needs the drawing, so call only once isReady is true.
        for (ProjectPaperBean.PaperPointsBean points : mPaper.getPaperPoints()) {
            if (points.getType() == 1) {
                num++;
            }
        }
        return num;
    }

    /**
     * Builds the room and a surface drawing it; a tap on a curing room goes to the listener (on
     * the GL thread).
     */
    public MainGLSurfaceView build(Context context, MainRenderer.OnRoomListener listener) {
        ProjectRoom room = new ProjectRoom(context, getProjectName(), 1);
        // Both edges are 2, so the room's sizeRatio is 2 / 2 = 1 and the site's coordinates are
        // kept as they are.
        room.setEdge(ROOM_EDGE, ROOM_EDGE);
        room.build(mModel, mPaper);

        MainRenderer<ProjectRoom> renderer = new MainRenderer<>(context);
        renderer.setRoom(room);
        renderer.setDefaultScale(1);

        MainGLSurfaceView glSurfaceView = new MainGLSurfaceView(context);
        glSurfaceView.setRenderer(renderer);
        glSurfaceView.setOnRoomListener(listener);
        glSurfaceView.setHandler();
        return glSurfaceView;
    }
}
