/*
 * Shows the video area of the keep screen. With use type 0, the default, it shows the empty
 * message; with type 1 it fills a grid with six sample entries built locally. One image button
 * opens the landscape grid screen, and the other opens a popup built from the same sample entries
 * with a summary entry in front. setUseType only takes effect if it is called before onCreateView,
 * because init reads the type there.
 */
package com.veltator.zhihuiyun.work.concrete.sample_keep;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.WorkKeepViewAdapter;
import com.veltator.zhihuiyun.bean.WorkKeepViewBean;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.PopupWindowUtil;
import com.veltator.zhihuiyun.view.fragment.AbsBaseFragment;

import java.util.ArrayList;

public class KeepViewFragment extends AbsBaseFragment {

    /**
     * Kept across view recreation: onCreateView inflates it only once but binds it again each
     * time.
     */
    public View mRootView;
    @BindView(R.id.imb_henpin)
    ImageView imbHenpin;
    @BindView(R.id.imb_detail)
    ImageView imbDetail;
    @BindView(R.id.ll_msg_none)
    LinearLayout llMsgNone;
    @BindView(R.id.lv_msg_list)
    GridView lvMsgList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Unbinder unbinder;
    private WorkKeepViewAdapter mAdpter;
    private int mCurUseType = 0; //显示状态 0 为显示无数据 1为显示有数据

    protected void init() {
        if (mCurUseType == 0) {
            llMsgNone.setVisibility(View.VISIBLE);
            tvNoData.setText("暂未接入视频数据");
        } else {
            mAdpter = new WorkKeepViewAdapter(getContext());
            mAdpter.setListData(getList());
            lvMsgList.setAdapter(mAdpter);
        }
    }

    private ArrayList<WorkKeepViewBean> getListAdd(ArrayList<WorkKeepViewBean> list) {
        // Builds a new list with a summary entry "总况" at index 0, followed by the input entries.
        // The summary holds the sums of total, in, out and completed over all inputs, and its
        // floors value is the entry count, so six inputs give seven items with floors 6.
        ArrayList<WorkKeepViewBean> result = new ArrayList<>();
        WorkKeepViewBean addItem = new WorkKeepViewBean("总况", 0);
        result.add(0, addItem);
        int sum = 0;
        int sumIn = 0;
        int sumOut = 0;
        int sumCompleted = 0;
        int sumFloor;
        sumFloor = 0;
        for (int i = 0; i < list.size(); i++) {
            sum += list.get(i).getTotle();
            sumIn += list.get(i).getIn();
            sumOut += list.get(i).getOut();
            sumCompleted += list.get(i).getCompleted();
            sumFloor++;
            result.add(i + 1, list.get(i));
        }
        result.get(0).setTotle(sum);
        result.get(0).setFloors(sumFloor);
        result.get(0).setIn(sumIn);
        result.get(0).setOut(sumOut);
        result.get(0).setCompleted(sumCompleted);
        return result;
    }

    private ArrayList<WorkKeepViewBean> getList() {
        // Six entries named A1 to A6, each built with 5 as the second argument.
        ArrayList<WorkKeepViewBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(new WorkKeepViewBean("A" + (i + 1), 5));
        }
        return list;
    }

    /**
     * 设置展示类型
     *
     * @param type 类型 0 为无数据    1为有数据
     */
    public void setUseType(int type) {
        mCurUseType = type;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only when no root exists reuses the same view if the fragment's view is
        // recreated; passing null as the parent leaves it unattached.
        if (mRootView == null && inflater != null)
            mRootView = inflater.inflate(R.layout.fragment_work_keep_view, null);

        // Binding must come before init, which reads the bound views.
        unbinder = ButterKnife.bind(this, mRootView);
        init();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; each bind is matched by exactly one unbind,
        // since a second unbind throws.
        unbinder.unbind();
    }

    @Nullable
    @OnClick({R.id.imb_henpin, R.id.imb_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imb_henpin://横屏查看
                IntentUtils.getInstance().openActivity(getContext(), KeepViewHorActivity.class);
                break;
            case R.id.imb_detail:
                // The popup receives a fresh list from getListAdd on each click; its last argument
                // is passed as null.
                PopupWindowUtil.showMachineInfo(getContext(), view, getListAdd(getList()), null);
                break;
        }
    }
}
