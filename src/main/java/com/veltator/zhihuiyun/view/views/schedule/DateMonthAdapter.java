/*
 * Builds the cells of the month grid from DateEntity items and highlights at most one of them. The
 * selected index is set from outside through setSelectedPosition. Each getView call then paints
 * the blue rounded background on that cell and a transparent one on every other cell.
 */
package com.veltator.zhihuiyun.view.views.schedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;

import java.util.ArrayList;

public class DateMonthAdapter extends BaseAdapter<DateEntity> {

    /**
     * -1 matches no position, so nothing is highlighted until a selection is set.
     */
    private int selectedPosition = -1;

    public DateMonthAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(ArrayList<DateEntity> data) {
        super.setData(data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws the grid so the old highlight clears and the new one shows.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Reads through getData, which creates the list if it was never set.
        DateEntity entity = getData().get(position);
        if (convertView == null) {
            // The holder caches the two child views on the cell, so a recycled cell skips
            // findViewById.
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_view_date_month, null);
            holder.data = convertView.findViewById(R.id.data);
            holder.bg = convertView.findViewById(R.id.bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Entries without a date get empty text, so a recycled view never keeps its old day.
        if (!TextUtils.isEmpty(entity.date)) {
            holder.data.setText(entity.day);
        } else {
            holder.data.setText("");
        }
        // Both branches set a background, because a recycled cell may still carry the highlight
        // from another position.
        if (selectedPosition == position) {
            holder.bg.setBackgroundResource(R.drawable.shape_all_corner_shi_blue3);
        } else {
            holder.bg.setBackgroundResource(R.color.transparent);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView data;
        View bg;
    }
}
