package com.veltator.zhihuiyun.view.views.schedule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the date strip (DataView): the cells of a month and the days of a week, each a
 * DateEntity whose date reads yyyy-MM-dd. Weeks start on Sunday.
 */
public class ViewDateUtils {

    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Cell of the date given to the last getMonth call, -1 when that date could not be read.
     */
    private static int selectPosition = -1;

    /**
     * 按格式获取当前时间，例如 getCurrDate("yyyy-MM-dd") -> "2019-05-03"
     */
    public static String getCurrDate(String format) {
        // A new format each call, since SimpleDateFormat instances are not thread-safe.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * Rewrites a date in the given format, e.g. ("2019-5-3", "yyyy-MM-dd") -> "2019-05-03"; text
     * that cannot be read is returned unchanged.
     */
    public static String formatDate(String date, String format) {
        Date d = parse(date, format);
        return d == null ? date : new SimpleDateFormat(format, Locale.CHINA).format(d);
    }

    /**
     * The month holding date (yyyy-MM-dd), laid out for a seven-column grid: empty cells (no date)
     * up to the weekday of the 1st, then one cell per day. Remembers the cell of date for
     * getSelectPosition. An unreadable date gives null.
     */
    public static ArrayList<DateEntity> getMonth(String date) {
        Date d = parse(date, DAY_FORMAT);
        if (d == null) {
            selectPosition = -1;
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Kept before the calendar moves to the 1st, for the selected cell below.
        int selectedDay = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so this gives 0 to 6 empty cells. A 1st on a Wednesday
        // (4) gives 3.
        int blanks = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        ArrayList<DateEntity> list = new ArrayList<>();
        for (int i = 0; i < blanks; i++) {
            list.add(new DateEntity());
        }
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days; i++) {
            list.add(toEntity(cal));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Example: 3 blanks and the 15th give cell 17.
        selectPosition = blanks + selectedDay - 1;
        return list;
    }

    public static int getSelectPosition() {
        return selectPosition;
    }

    /**
     * The seven days, Sunday to Saturday, of the week holding date (yyyy-MM-dd); an unreadable
     * date gives null.
     */
    public static ArrayList<DateEntity> getWeek(String date) {
        Date d = parse(date, DAY_FORMAT);
        if (d == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Steps back to the Sunday of the same week. A Saturday (7) moves back 6 days, and add
        // carries over month and year ends.
        cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        ArrayList<DateEntity> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(toEntity(cal));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static DateEntity toEntity(Calendar cal) {
        DateEntity entity = new DateEntity();
        entity.million = cal.getTimeInMillis();
        entity.weekNum = cal.get(Calendar.DAY_OF_WEEK);
        // Maps weekNum 1..7 to index 0..6.
        entity.weekName = WEEK_NAMES[entity.weekNum - Calendar.SUNDAY];
        entity.date = new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).format(cal.getTime());
        // Compared with today's text once per cell.
        entity.isToday = entity.date.equals(getCurrDate(DAY_FORMAT));
        entity.day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        return entity;
    }

    private static Date parse(String date, String format) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Non-lenient parsing refuses "2019-02-30" instead of rolling it into March. Text after a
        // match is still accepted.
        sdf.setLenient(false);
        try {
            return sdf.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
