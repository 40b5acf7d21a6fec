package com.veltator.zhihuiyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.veltator.zhihuiyun.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择器：底部弹窗里的年、月、日（以及时、分）滚轮，只能选构造时给定的起止时间之内；
 * 点“确定”把所选时间以 "yyyy-MM-dd HH:mm:ss" 交给 ResultHandler（秒为 00，不选时间时为 00:00:00）。
 */
public class DateAndTimePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private boolean mCanAccess;
    private boolean mHasTime = true;
    private boolean mIsLoop = true;
    private Dialog mDialog;
    private NumberPicker mYear, mMonth, mDay, mHour, mMinute;

    /**
     * @param startDate 最早可选时间 "yyyy-MM-dd HH:mm[:ss]"
     * @param endDate   最晚可选时间，须晚于 startDate，否则不可用（isCanAccess 为 false）
     */
    public DateAndTimePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        mHandler = handler;
        try {
            mStart.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(startDate));
            mEnd.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(endDate));
            mCanAccess = mStart.before(mEnd);
        } catch (ParseException e) {
            mCanAccess = false;
        }
        if (mCanAccess) {
            initDialog(context);
        }
    }

    private void initDialog(Context context) {
        mDialog = new Dialog(context, R.style.dialog_bottom_full);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_date_and_time_picker);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mYear = mDialog.findViewById(R.id.np_year);
        mMonth = mDialog.findViewById(R.id.np_month);
        mDay = mDialog.findViewById(R.id.np_day);
        mHour = mDialog.findViewById(R.id.np_hour);
        mMinute = mDialog.findViewById(R.id.np_minute);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            mSelected.set(mYear.getValue(), mMonth.getValue() - 1, 1, mHour.getValue(), mMinute.getValue());
            // 换月时日子不超过该月的天数，如 3 月 31 日换到 2 月成 2 月 28/29 日
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getValue(), mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
            refresh();
        };
        for (NumberPicker picker : new NumberPicker[]{mYear, mMonth, mDay, mHour, mMinute}) {
            picker.setOnValueChangedListener(listener);
        }
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> mDialog.dismiss());
        mDialog.findViewById(R.id.tv_select).setOnClickListener(v -> {
            mHandler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(mSelected.getTime()) + ":00");
            mDialog.dismiss();
        });
    }

    /**
     * 把所选时间限在起止之间，再让各滚轮显示它
     */
    private void refresh() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        setPicker(mYear, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), mSelected.get(Calendar.YEAR));
        setPicker(mMonth, 1, 12, mSelected.get(Calendar.MONTH) + 1);
        setPicker(mDay, 1, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH), mSelected.get(Calendar.DAY_OF_MONTH));
        setPicker(mHour, 0, 23, mSelected.get(Calendar.HOUR_OF_DAY));
        setPicker(mMinute, 0, 59, mSelected.get(Calendar.MINUTE));
    }

    private void setPicker(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mIsLoop);
    }

    /**
     * 起止时间有效、弹窗可用时为 true
     */
    public boolean isCanAccess() {
        return mCanAccess;
    }

    /**
     * 滚轮是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
    }

    /**
     * 是否也选时、分；false 时只选日期
     */
    public void setHasTime(boolean hasTime) {
        mHasTime = hasTime;
    }

    /**
     * 弹出选择器，从给定时间 "yyyy-MM-dd HH:mm[:ss]" 开始；不在范围内的时间取最近的边界
     */
    public void show(String time) {
        if (!mCanAccess) {
            return;
        }
        try {
            mSelected.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            mSelected.setTimeInMillis(System.currentTimeMillis());
        }
        mSelected.set(Calendar.SECOND, 0);
        mSelected.set(Calendar.MILLISECOND, 0);
        if (!mHasTime) {
            mSelected.set(Calendar.HOUR_OF_DAY, 0);
            mSelected.set(Calendar.MINUTE, 0);
        }
        int timeVisibility = mHasTime ? View.VISIBLE : View.GONE;
        mHour.setVisibility(timeVisibility);
        mMinute.setVisibility(timeVisibility);
        refresh();
        mDialog.show();
    }
}
