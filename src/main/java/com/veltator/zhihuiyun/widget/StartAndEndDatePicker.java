/*
 * Lets the user pick a start and an end date, each on its own row of year, month and day wheels.
 * show places each row on a given date. After that, every wheel change reads the row back with get
 * and passes it through setRange, which clamps it between minDate and maxDate and narrows the
 * month and day wheels. The two rows stay independent until Sure, which checks that the start is
 * not after the end and then hands both to the handler as yyyy-MM-dd.
 */
package com.veltator.zhihuiyun.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.NumberPicker;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 开始/结束日期选择器（yyyy-MM-dd）
 * <p>
 * A dialog with a year, month and day wheel for each end of the range, kept within the earliest
 * and latest date given. Sure hands the range to the handler and closes; a start after the end is
 * refused with a toast and the dialog stays open.
 */
public class StartAndEndDatePicker {

    public interface ResultHandler {
        void handle(String startDate, String endDate);
    }

    private static final String FORMAT = "yyyy-MM-dd";

    /**
     * The bounds for both rows, parsed to midnight. setRange clamps to them and reads their year,
     * month and day to narrow the wheels.
     */
    private final Calendar minDate;
    private final Calendar maxDate;
    private final Dialog dialog;
    /**
     * The wheels of one row, in year, month, day order. The month wheel holds 1 to 12, one more
     * than Calendar.MONTH.
     */
    private final NumberPicker[] start;
    private final NumberPicker[] end;
    private boolean isLoop;

    /**
     * @param startDate 最早可选日期 yyyy-MM-dd
     * @param endDate   最晚可选日期 yyyy-MM-dd
     */
    public StartAndEndDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        // toCalendar with no fallback throws IllegalArgumentException, so both bounds must read as
        // yyyy-MM-dd or the picker is never built.
        minDate = toCalendar(startDate, null);
        maxDate = toCalendar(endDate, null);

        dialog = new Dialog(context);
        dialog.setCancelable(true);
        View view = View.inflate(context, R.layout.dialog_start_end_date, null);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        start = new NumberPicker[]{view.findViewById(R.id.np_start_year),
                view.findViewById(R.id.np_start_month), view.findViewById(R.id.np_start_day)};
        end = new NumberPicker[]{view.findViewById(R.id.np_end_year),
                view.findViewById(R.id.np_end_month), view.findViewById(R.id.np_end_day)};
        for (NumberPicker[] row : new NumberPicker[][]{start, end}) {
            // There is one listener per row and it captures that row, so moving a start wheel
            // re-clamps and re-narrows only the start row.
            NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> setRange(row, get(row));
            for (NumberPicker picker : row) {
                picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                picker.setOnValueChangedListener(listener);
            }
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Equal dates pass, since only a start strictly after the end is refused. On refusal
            // the wheels keep their values.
            Calendar begin = get(start);
            Calendar finish = get(end);
            if (begin.after(finish)) {
                ToastUtils.showToast(context, context.getString(R.string.date_picker_refused));
                return;
            }
            dialog.dismiss();
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.CHINA);
            handler.handle(sdf.format(begin.getTime()), sdf.format(finish.getTime()));
        });
    }

    /**
     * 是否循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /**
     * 显示选择器，两端先停在所给日期上（无法识别时为今天）
     */
    public void show(String startDate, String endDate) {
        // Each end is clamped on its own, so a start later than the end can still be shown; only
        // Sure checks the order.
        setRange(start, toCalendar(startDate, Calendar.getInstance()));
        setRange(end, toCalendar(endDate, Calendar.getInstance()));
        dialog.show();
    }

    /**
     * Sets the wheels of one row to the date, kept between the earliest and latest date, and
     * narrows the month and day wheels to what that year and month allow.
     */
    private void setRange(NumberPicker[] row, Calendar date) {
        if (date.before(minDate)) {
            date = (Calendar) minDate.clone();
        } else if (date.after(maxDate)) {
            date = (Calendar) maxDate.clone();
        }
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        // E.g. with bounds 2023-03-15 and 2024-06-10, the date 2023-03-20 gives months 3 to 12 and
        // days 15 to 31, and 2024-06-05 gives months 1 to 6 and days 1 to 10. Any other year or
        // month gets 1 to 12 and 1 to the month's length.
        boolean firstYear = year == minDate.get(Calendar.YEAR);
        boolean lastYear = year == maxDate.get(Calendar.YEAR);
        boolean firstMonth = firstYear && month == minDate.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == maxDate.get(Calendar.MONTH) + 1;
        set(row[0], minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR), year);
        set(row[1], firstYear ? minDate.get(Calendar.MONTH) + 1 : 1,
                lastYear ? maxDate.get(Calendar.MONTH) + 1 : 12, month);
        set(row[2], firstMonth ? minDate.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? maxDate.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH), day);
    }

    /**
     * setIsLoop only stores the flag, so it reaches a wheel here, the next time that wheel's
     * bounds are set.
     */
    private void set(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(isLoop);
    }

    /**
     * The date a row shows; a day past the end of the month becomes the month's last day.
     */
    private Calendar get(NumberPicker[] row) {
        // The calendar is cleared, so the time is midnight like the bounds. The day is set after
        // the month so it can be capped, e.g. 2023, 2, 30 gives 2023-02-28.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(row[0].getValue(), row[1].getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(row[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /**
     * Parsing is strict, so 2023-02-30 fails. A null date raises NullPointerException, which takes
     * the same path as unreadable text.
     */
    private static Calendar toCalendar(String date, Calendar fallback) {
        Calendar c = Calendar.getInstance();
        c.clear();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT, Locale.CHINA);
            sdf.setLenient(false);
            Date d = sdf.parse(date);
            c.setTime(d);
            return c;
        } catch (ParseException | NullPointerException e) {
            if (fallback == null) {
                throw new IllegalArgumentException("date must be " + FORMAT + ": " + date);
            }
            Calendar day = Calendar.getInstance();
            day.clear();
            // Only the fallback's year, month and day are kept, at midnight, so a fallback of now
            // compares like the parsed bounds.
            day.set(fallback.get(Calendar.YEAR), fallback.get(Calendar.MONTH), fallback.get(Calendar.DAY_OF_MONTH));
            return day;
        }
    }
}
