package com.veltator.zhihuiyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import com.veltator.zhihuiyun.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期（时间）选择器
 * <p>
 * A dialog with year, month, day, hour and minute wheels, kept within the earliest and latest time
 * given. Sure hands the chosen time to the handler as yyyy-MM-dd HH:mm and closes; cancel closes.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Calendar minDate;
    private final Calendar maxDate;
    private final Dialog dialog;
    /**
     * year, month, day, hour, minute
     */
    private final NumberPicker[] pickers;
    private final View timeLay;
    private boolean isLoop;

    /**
     * @param startDate 最早可选 yyyy-MM-dd（可带 HH:mm）
     * @param endDate   最晚可选 yyyy-MM-dd（可带 HH:mm）
     */
    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        // A null or unreadable start or end throws IllegalArgumentException, since no fallback is
        // given.
        minDate = toCalendar(startDate, null);
        maxDate = toCalendar(endDate, null);
        // Ten characters or fewer is a date without time, which parses as 00:00.
        if (endDate != null && endDate.trim().length() <= 10) {
            // a date alone allows the whole of that day
            maxDate.set(Calendar.HOUR_OF_DAY, 23);
            maxDate.set(Calendar.MINUTE, 59);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        View view = View.inflate(context, R.layout.dialog_custom_date_picker, null);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        pickers = new NumberPicker[]{view.findViewById(R.id.np_year), view.findViewById(R.id.np_month),
                view.findViewById(R.id.np_day), view.findViewById(R.id.np_hour), view.findViewById(R.id.np_minute)};
        timeLay = view.findViewById(R.id.lin_time);
        for (NumberPicker picker : pickers) {
            // Stops the wheel's inner text field taking focus, so values are only scrolled, not
            // typed.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // a changed wheel narrows the ones after it (e.g. the days of February)
            picker.setOnValueChangedListener((p, oldVal, newVal) -> setRange(get()));
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Closes before the handler runs, so the handler may open another dialog.
            dialog.dismiss();
            // Read from the wheels at this moment. Hour and minute are included even when the time
            // row is hidden.
            handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(get().getTime()));
        });
    }

    /**
     * 显示时和分
     */
    public void showSpecificTime(boolean show) {
        // Hiding keeps the hour and minute wheels' values, and get still reads them.
        timeLay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the day wheel (View.VISIBLE / View.GONE); a hidden day keeps its value.
     */
    public void setDayVisible(int visibility) {
        pickers[2].setVisibility(visibility);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        for (NumberPicker picker : pickers) {
            // Applied at once here, and again by setRange after each change of bounds.
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * Opens on the given time (yyyy-MM-dd, optionally with HH:mm), moved into range; unreadable
     * text opens on now.
     */
    public void show(String time) {
        // Unreadable or null text opens on now, clamped into range below.
        Calendar cal = toCalendar(time, Calendar.getInstance());
        if (cal.before(minDate)) {
            cal = (Calendar) minDate.clone();
        } else if (cal.after(maxDate)) {
            cal = (Calendar) maxDate.clone();
        }
        setRange(cal);
        dialog.show();
    }

    private Calendar get() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        // clear zeroes seconds and milliseconds. The month wheel shows 1..12 against Calendar's
        // 0..11. The day starts at 1 so the month cannot roll over before its length is known.
        cal.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1, pickers[3].getValue(), pickers[4].getValue());
        // a day past the month's end (31 after moving to April) falls back to its last day
        cal.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return cal;
    }

    /**
     * Sets each wheel's bounds for the chosen time, then its value, so that no wheel leaves the range.
     */
    private void setRange(Calendar cal) {
        if (cal.before(minDate)) {
            cal = (Calendar) minDate.clone();
        } else if (cal.after(maxDate)) {
            cal = (Calendar) maxDate.clone();
        }
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        // The day's upper bound is the length of the chosen month, e.g. 28 for February 2019.
        int[] max = {maxDate.get(Calendar.YEAR), 11, cal.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59};
        int[] min = {minDate.get(Calendar.YEAR), 0, 1, 0, 0};
        // A field is held to the min or max date only while every earlier field equals that
        // date's. With a minimum of 2019-05-20 10:30, 2019 allows months 5..12 and May 2019 allows
        // days 20..31. Any other month allows 1..31.
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < fields.length; i++) {
            int low = atMin ? Math.max(min[i], minDate.get(fields[i])) : min[i];
            int high = atMax ? Math.min(max[i], maxDate.get(fields[i])) : max[i];
            int value = cal.get(fields[i]);
            // The month is shown 1-based.
            int shift = fields[i] == Calendar.MONTH ? 1 : 0;
            NumberPicker picker = pickers[i];
            // The minimum drops to 0 first so that the new max is never set below the old min. An
            // old range of 20..31 followed by a new one of 1..15 would otherwise cross.
            picker.setMinValue(0);
            picker.setMaxValue(high + shift);
            picker.setMinValue(low + shift);
            // Set after the bounds. cal was clamped, so the value lies inside them.
            picker.setValue(value + shift);
            // Changing a NumberPicker's bounds resets its wrapping, so the choice is applied
            // again.
            picker.setWrapSelectorWheel(isLoop);
            // Updated only after this field's bounds use the old flags.
            atMin = atMin && value == minDate.get(fields[i]);
            atMax = atMax && value == maxDate.get(fields[i]);
        }
    }

    private static Calendar toCalendar(String time, Calendar fallback) {
        Calendar cal = Calendar.getInstance();
        if (time != null) {
            // The full pattern comes first, because "yyyy-MM-dd" would also match a text with a
            // time and silently drop the time.
            for (String format : new String[]{FORMAT, "yyyy-MM-dd"}) {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
                sdf.setLenient(false);
                try {
                    Date date = sdf.parse(time.trim());
                    cal.setTime(date);
                    return cal;
                } catch (ParseException ignored) {
                }
            }
        }
        // Null fallback means the caller requires a readable time.
        if (fallback == null) {
            throw new IllegalArgumentException("unreadable date: " + time);
        }
        return fallback;
    }
}
