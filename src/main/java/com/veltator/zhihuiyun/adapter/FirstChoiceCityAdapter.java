/*
 * Binds each opened city to a grid cell of item_first_choice_city by writing its name into
 * tv_name; AbsBaseAdapter handles inflation, recycling and view lookup, so only this fill step is
 * defined here.
 */
package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.CityHaveOpenBean;

/**
 * 首次进入时选择城市的网格adapter：每格显示一个已开通城市的名称
 */
public class FirstChoiceCityAdapter extends AbsBaseAdapter<CityHaveOpenBean.ResultBean> {

    public FirstChoiceCityAdapter(Context context) {
        super(context, R.layout.item_first_choice_city);
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, CityHaveOpenBean.ResultBean data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_name);
        tvName.setText(data.getName());
    }
}
