package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.CityHaveOpenBean;

import java.util.ArrayList;

/**
 * 选择城市弹窗左侧的城市列表adapter。The row marks itself when the single-choice ListView checks
 * it (its background follows the activated state).
 */
public class ChoiceCityAdapter extends AbsBaseAdapter<CityHaveOpenBean.ResultBean> {

    public ChoiceCityAdapter(Context context) {
        super(context, R.layout.item_choice_city);
    }

    /**
     * The cities shown, in order, as a new list; changing it does not change the adapter.
     */
    public ArrayList<CityHaveOpenBean.ResultBean> getListData() {
        // A new list, but the city objects are the adapter's own, so changes to them show at the
        // next redraw.
        ArrayList<CityHaveOpenBean.ResultBean> list = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            list.add(getItem(i));
        }
        return list;
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, CityHaveOpenBean.ResultBean data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_name);
        // Only the name is bound here. The checked look comes from the ListView's activated state.
        tvName.setText(data.getName());
    }
}
