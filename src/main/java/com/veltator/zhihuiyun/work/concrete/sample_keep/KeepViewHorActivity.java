/*
 * Full-screen landscape screen that shows a fixed set of six sample entries, A to F, in a grid and
 * closes with its back button. Views are bound right after setContentView, before init uses the
 * grid.
 */
package com.veltator.zhihuiyun.work.concrete.sample_keep;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkKeepViewAdapter;
import com.veltator.zhihuiyun.bean.WorkKeepViewBean;

import java.util.ArrayList;

public class KeepViewHorActivity extends AppCompatActivity {

    @BindView(R.id.imb_back)
    ImageView imbBack;
    @BindView(R.id.lv_msg_list)
    GridView lvMsgList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape is requested before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏
        // 定义全屏参数
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        Window window = KeepViewHorActivity.this.getWindow();
        // Hides the status bar for this window.
        window.setFlags(flag, flag);
        setContentView(R.layout.activity_work_keep_view_hor);
        // Binding must follow setContentView so the ids can be found.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        WorkKeepViewAdapter adapter = new WorkKeepViewAdapter(this);
        adapter.setListData(getList());
        lvMsgList.setAdapter(adapter);
    }

    private ArrayList<WorkKeepViewBean> getList() {
        ArrayList<WorkKeepViewBean> list = new ArrayList<>();
        // Each entry is built with 3 as the second argument.
        list.add(new WorkKeepViewBean("A", 3));
        list.add(new WorkKeepViewBean("B", 3));
        list.add(new WorkKeepViewBean("C", 3));
        list.add(new WorkKeepViewBean("D", 3));
        list.add(new WorkKeepViewBean("E", 3));
        list.add(new WorkKeepViewBean("F", 3));
        return list;
    }

    @OnClick(R.id.imb_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imb_back:
                finish();
                break;

        }
    }
}
