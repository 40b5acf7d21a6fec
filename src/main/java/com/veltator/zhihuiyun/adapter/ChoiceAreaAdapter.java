package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.CityHaveOpenBean;

import java.util.ArrayList;

/**
 * 选择城市弹窗右侧的区县列表adapter；setCheck 标出已选的区县
 */
public class ChoiceAreaAdapter extends AbsBaseAdapter<CityHaveOpenBean.ResultBean.SubAreaBean> {

    /**
     * Position of the marked row; any value outside the list (the pop-up uses -999) marks none.
     */
    private int mCheckPosition = -1;

    /**
     * item_choice_area must hold a TextView with the id tv_name.
     */
    public ChoiceAreaAdapter(Context context) {
        super(context, R.layout.item_choice_area);
    }

    /**
     * Marks the row at position (blue text on a light blue ground) and redraws the list.
     */
    public void setCheck(int position) {
        mCheckPosition = position;
        // Redraws every row, because the row marked before must go back to its plain look as well.
        notifyDataSetChanged();
    }

    /**
     * The districts shown, in order, as a new list; changing it does not change the adapter.
     */
    public ArrayList<CityHaveOpenBean.ResultBean.SubAreaBean> getListData() {
        // Built through getItem because the base list is private. The new list holds the adapter's
        // own district objects.
        ArrayList<CityHaveOpenBean.ResultBean.SubAreaBean> list = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            list.add(getItem(i));
        }
        return list;
    }

    @Override
    protected void onFillComponentData(ViewHolder viewHolder, CityHaveOpenBean.ResultBean.SubAreaBean data, int position) {
        TextView tvName = viewHolder.getComponentById(R.id.tv_name);
        tvName.setText(data.getName());
        // rows are recycled, so both states are set every time
        if (position == mCheckPosition) {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
            tvName.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dlg_item_checked));
        } else {
            tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.dlg_text_main));
            tvName.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }
}
