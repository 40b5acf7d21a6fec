/*
 * Shows a month grid of days under a header giving the year and month, and reports the chosen day
 * to one listener. init builds the grid from today's date. A tap on a real day, or a call to
 * changeDate, updates the highlight, the header and currentData, then notifies the listener.
 * getData looks up the week containing a date and keeps datas and millisList in step with it.
 * Dates are strings in the pattern held in dataForMate.
 */
package com.veltator.zhihuiyun.view.views.schedule;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;

import java.util.ArrayList;

public class DataView extends LinearLayout {
    GridView mGridAll;
    TextView mTvClick;
    private DateMonthAdapter mAllAdapter;
    private String currentData;
    private ArrayList<DateEntity> millisList;
    private ArrayList<DateEntity> datas;
    private OnSelectDataListener mOnSelectListener;

    /**
     * Pattern handed to ViewDateUtils both for today's date and for formatting a chosen date.
     */
    private String dataForMate = "yyyy-MM-dd";

    public DataView(Context context) {
        this(context, null);
    }

    public DataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflated without a parent, then added as this layout's only child at the end of init.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_date,null,false);
        mTvClick = view.findViewById(R.id.now_day);
        mGridAll = view.findViewById(R.id.grid_all);

        datas = new ArrayList<>();
        millisList = new ArrayList<>();

        currentData = ViewDateUtils.getCurrDate(dataForMate);
        mAllAdapter = new DateMonthAdapter(getContext());
        mAllAdapter.setData(ViewDateUtils.getMonth(currentData));
        mGridAll.setAdapter(mAllAdapter);
        mAllAdapter.setSelectedPosition(ViewDateUtils.getSelectPosition());

        initEvent();

        addView(view);


    }

    private void initEvent(){
        mGridAll.setOnItemClickListener((parent, view, position, id) -> {
            // Cells with an empty date ignore taps, so they can never become the selection or
            // reach the listener.
            if (!TextUtils.isEmpty(mAllAdapter.getItem(position).date)) {
                mAllAdapter.setSelectedPosition(position);
                mTvClick.setText(formateTvNowDay(ViewDateUtils.formatDate(mAllAdapter.getItem(position).date, dataForMate)));
                currentData = mAllAdapter.getItem(position).date;
                // getData also calls onSelect whenever the week it builds is non-empty, so the
                // listener can receive the same date twice from one tap.
                getData(currentData);
                if (mOnSelectListener!=null){
                    mOnSelectListener.onSelect(currentData);
                }
            }
        });
    }

    public void getData(String date) {
        datas.clear();
        millisList.clear();
        // The header is set from the raw date first; an empty date leaves it blank until the week
        // lookup below sets it again.
        mTvClick.setText(formateTvNowDay(date));
        if (TextUtils.isEmpty(date)) {
            date = ViewDateUtils.getCurrDate(dataForMate);
        }
        // Replaces millisList with the week ViewDateUtils builds; the clear above only emptied the
        // old list.
        millisList = ViewDateUtils.getWeek(date);
        if (millisList != null && millisList.size() > 0) {
            datas.addAll(millisList);
            for (int i = 0; i < millisList.size(); i++) {
                if (date.equals(millisList.get(i).date)) {
                    currentData = millisList.get(i).date;
                    mTvClick.setText(formateTvNowDay(currentData));
                }
            }
            // If no entry matched, currentData keeps its earlier value; only when that is empty
            // does the first day of the week become current.
            if (TextUtils.isEmpty(currentData)) {
                currentData = millisList.get(0).date;
                mTvClick.setText(formateTvNowDay(millisList.get(0).date));
            }
            // The listener fires only when a non-empty week came back.
            if (mOnSelectListener!=null){
                mOnSelectListener.onSelect(currentData);
            }

        }
    }

    public void changeDate(String date){
        // Unlike getData, there is no empty check here, so the given string goes straight to
        // ViewDateUtils.
        this.currentData = date;
        mAllAdapter.setData(ViewDateUtils.getMonth(currentData));
        mAllAdapter.setSelectedPosition(ViewDateUtils.getSelectPosition());
        mTvClick.setText(formateTvNowDay(ViewDateUtils.formatDate(currentData, dataForMate)));
        if (mOnSelectListener!=null){
            mOnSelectListener.onSelect(currentData);
        }
    }

    public TextView getTvClick() {
        return mTvClick;
    }

    private String formateTvNowDay(String currentData) {
        // Keeps the part before the last '-', turns any remaining '-' into 年 and appends 月, so
        // "yyyy-MM-dd" becomes "yyyy年MM月". Empty text, or text without '-', gives "".
        if (!TextUtils.isEmpty(currentData) && currentData.contains("-")) {
            String date = currentData.substring(0, currentData.lastIndexOf("-")).replace("-", "年") + "月";
            return date;
        }
        return "";
    }

    public void setOnSelectListener(OnSelectDataListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    public interface OnSelectDataListener{
        public void onSelect(String date);
    }
}
