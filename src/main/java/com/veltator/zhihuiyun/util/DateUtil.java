package com.veltator.zhihuiyun.util;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期处理
 * <p>
 * Dates on screen and in requests are "yyyy-MM-dd" (date pickers, statistics ranges) or
 * "yyyy-MM-dd HH:mm:ss" (the user's cache date). Dates from the server are read leniently: '-',
 * '/', '.' or 年月日 separators, an optional 'T', fractions of a second, a zone suffix, .NET
 * "/Date(ms)/" and plain timestamps are all accepted.
 */
public class DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Patterns tried in this order after the text has been normalised (zone and fraction of a
     * second taken off, separators turned into '-', 'T' into a space).
     */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd HH",
            "yyyy-MM-dd",
            "yyyy-MM",
            "yyyyMMddHHmmss",
            "yyyyMMdd"
    };

    /**
     * The millisecond count is already epoch UTC, so the optional offset is matched but never
     * applied.
     */
    private static final Pattern NET_DATE = Pattern.compile("^/Date\\((-?\\d+)([+-]\\d{4})?\\)/$");
    private static final Pattern ZONE_SUFFIX = Pattern.compile("(Z|[+-]\\d{2}:?\\d{2})$");
    private static final Pattern FRACTION = Pattern.compile("(\\d{1,2}:\\d{2}:\\d{2})\\.(\\d+)");
    private static final Pattern DIGITS = Pattern.compile("^-?\\d+$");
    /**
     * Matches "8", "08:00" or "8:00:00". Values such as "25" pass here and are rejected by the
     * range check.
     */
    private static final Pattern TIME_ONLY = Pattern.compile("^(\\d{1,2})(:\\d{1,2}){0,2}$");

    /**
     * 按格式获取当前时间，例如 getCurrDate("yyyy-MM-dd") -> "2019-05-03"
     */
    public static String getCurrDate(String format) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * 缓存日期是否过期：距今超过 days 天即为过期。
     * A missing or unreadable date counts as out of date; a date in the future does not.
     *
     * @param date 缓存日期，如 "2019-05-03 10:20:30" 或 "2019-05-03"
     * @param days 有效天数
     */
    public static boolean isOutDate(String date, int days) {
        Date cached = parse(date, false);
        if (cached == null) {
            return true;
        }
        // Because DAY_MILLIS is long, days is widened before multiplying and cannot overflow. A
        // future date gives a negative gap, so it is never out of date.
        return System.currentTimeMillis() - cached.getTime() > days * DAY_MILLIS;
    }

    /**
     * 比较两个日期（只比较年月日）
     *
     * @return 1: date1 晚于 date2, 0: 同一天, -1: date1 早于 date2
     */
    public static int dateCompare(String date1, String date2) {
        Date d1 = parse(date1, false);
        Date d2 = parse(date2, false);
        if (d1 == null || d2 == null) {
            // Unreadable text: compare the strings themselves.
            String s1 = date1 == null ? "" : date1.trim();
            String s2 = date2 == null ? "" : date2.trim();
            // If either date is unreadable, the strings are compared as text. Null counts as "",
            // which sorts first. signum keeps the result at -1, 0 or 1.
            return Integer.signum(s1.compareTo(s2));
        }
        return Long.signum(dayStart(d1) - dayStart(d2));
    }

    /**
     * 与今天比较（只比较年月日）
     *
     * @return 1: 晚于今天（未来的日期）, 0: 今天, -1: 早于今天或无法识别
     */
    public static int getTimeCompareSize(String date) {
        Date d = parse(date, false);
        if (d == null) {
            return -1;
        }
        return Long.signum(dayStart(d) - dayStart(new Date()));
    }

    /**
     * 距离某时间还有多少秒；已过去为负数，无法识别时为0。
     * A date without a time counts from the start of that day.
     */
    public static long getTimeToNow(String date) {
        Date d = parse(date, false);
        if (d == null) {
            return 0;
        }
        // Integer division truncates toward zero, so 1.9 s left gives 1 and 1.9 s past gives -1.
        return (d.getTime() - System.currentTimeMillis()) / 1000;
    }

    /**
     * 把服务器返回的时间字符串转为指定格式，例如 "2019-05-03T10:20:30" -> "2019/05/03 10:20"。
     * Text that cannot be read is returned unchanged; null gives "".
     *
     * @param date   时间字符串
     * @param format 目标格式
     * @param isUtc  true: 不带时区的时间按UTC时间处理并转为本地时间; false: 按本地时间处理
     */
    public static String stringToDate(String date, String format, boolean isUtc) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date d = parse(date, isUtc);
        if (d == null) {
            return date;
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(d);
    }

    /**
     * 图表横坐标的日期标签
     * <p>
     * isHour true gives the 24 hour labels of one day ("00:00" ... "23:00"). Otherwise one label
     * per day from startDate to endDate, and at least minDays labels: a shorter range is
     * extended backwards from endDate. Empty dates mean the last minDays days up to today.
     * Labels are "d日", or "M月d日" when the days span more than one month.
     *
     * @param startDate 开始日期 yyyy-MM-dd，可为空
     * @param endDate   结束日期 yyyy-MM-dd，可为空
     * @param isHour    是否按小时显示
     * @param minDays   最少天数
     */
    public static LinkedList<String> getDateLabels(String startDate, String endDate, boolean isHour, int minDays) {
        if (isHour) {
            return getHourLabels(true, "00");
        }
        if (minDays < 1) {
            minDays = 1;
        }
        Date start = parse(startDate, false);
        Date end = parse(endDate, false);
        long endDay;
        long startDay;
        if (start == null || end == null) {
            endDay = dayStart(new Date());
            // With minDays 7 and today 05-10, the range is 05-04..05-10.
            startDay = addDays(endDay, -(minDays - 1));
        } else {
            startDay = dayStart(start);
            endDay = dayStart(end);
            // A reversed range is swapped, not rejected.
            if (startDay > endDay) {
                long temp = startDay;
                startDay = endDay;
                endDay = temp;
            }
            long minStart = addDays(endDay, -(minDays - 1));
            // A range shorter than minDays grows backwards from endDay. For example, 05-08..05-10
            // with minDays 7 becomes 05-04..05-10.
            if (minStart < startDay) {
                startDay = minStart;
            }
        }

        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(startDay);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(endDay);
        // Only the first and last day decide the style, so a range that crosses a month shows
        // "M月d日" on every label.
        boolean sameMonth = first.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                && first.get(Calendar.MONTH) == last.get(Calendar.MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat(sameMonth ? "d日" : "M月d日", Locale.CHINA);

        LinkedList<String> labels = new LinkedList<>();
        Calendar day = (Calendar) first.clone();
        while (!day.after(last)) {
            labels.add(sdf.format(day.getTime()));
            // Calendar steps over month and year ends, for example 01-31 to 02-01.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    /**
     * 一天24小时的标签，例如 getHourLabels(true, "00") -> "00:00" ... "23:00"
     *
     * @param isFillZero 小时是否补足两位（false: "0:00" ... "23:00"）
     * @param minute     冒号后的分钟部分
     */
    public static LinkedList<String> getHourLabels(boolean isFillZero, String minute) {
        LinkedList<String> labels = new LinkedList<>();
        for (int hour = 0; hour < 24; hour++) {
            labels.add(formatHour(hour, isFillZero, minute));
        }
        return labels;
    }

    /**
     * 把服务器的日期标签转为与 formatLabel 相同的样式，以便和 getDateLabels / getHourLabels
     * 生成的标签比较。例如 ("2019-05-03", "1日") -> "3日", ("2019-05-03 08:00:00", "00:00") ->
     * "08:00"。 A label that cannot be read, or a style it does not know, returns label unchanged.
     *
     * @param label       服务器返回的标签
     * @param formatLabel 样式参照（通常是第一个日期标签）
     */
    public static String getFormatLabel(String label, String formatLabel) {
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(formatLabel)) {
            return label;
        }
        String sample = formatLabel.trim();
        int colon = sample.indexOf(':');
        // A colon marks an hour style. A colon at index 2 means a two-digit hour, "08:00" rather
        // than "8:00".
        if (colon > 0) {
            // 小时标签
            int hour = -1;
            Matcher timeOnly = TIME_ONLY.matcher(label.trim());
            if (timeOnly.matches()) {
                hour = Integer.parseInt(timeOnly.group(1));
            } else {
                Date d = parse(label, false);
                if (d != null) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(d);
                    hour = c.get(Calendar.HOUR_OF_DAY);
                }
            }
            if (hour < 0 || hour > 23) {
                return label;
            }
            // The minute part is copied from the sample, so a sample of "00:30" turns hour 8 into
            // "08:30".
            return formatHour(hour, colon == 2, sample.substring(colon + 1));
        }
        if (sample.endsWith("日")) {
            // 日期标签
            Date d = parse(label, false);
            if (d == null) {
                return label;
            }
            String pattern = sample.contains("月") ? "M月d日" : "d日";
            return new SimpleDateFormat(pattern, Locale.CHINA).format(d);
        }
        return label;
    }

    private static String formatHour(int hour, boolean isFillZero, String minute) {
        String h = isFillZero && hour < 10 ? "0" + hour : String.valueOf(hour);
        return h + ":" + (minute == null ? "00" : minute);
    }

    /**
     * 当天0点的毫秒值
     */
    private static long dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long addDays(long dayMillis, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayMillis);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /**
     * 宽松地解析时间字符串，无法识别时返回null
     *
     * @param isUtc 不带时区的时间是否按UTC处理
     */
    private static Date parse(String text, boolean isUtc) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String s = text.trim();

        // .NET: /Date(1556848800000)/ or /Date(1556848800000+0800)/
        Matcher net = NET_DATE.matcher(s);
        if (net.matches()) {
            return new Date(Long.parseLong(net.group(1)));
        }

        // 时间戳：10位为秒，13位为毫秒；8位、14位按 yyyyMMdd(HHmmss) 处理
        if (DIGITS.matcher(s).matches() && s.length() != 8 && s.length() != 14) {
            try {
                long value = Long.parseLong(s);
                // Below 1e11 the value is read as seconds, otherwise as milliseconds. 1e11 ms
                // falls in 1973 and 1e11 s lies thousands of years ahead, so current timestamps of
                // either kind land on the right side. 1556848800 becomes 1556848800000.
                return new Date(Math.abs(value) < 100000000000L ? value * 1000 : value);
            } catch (NumberFormatException e) {
                // Reached for more than 18-19 digits, which overflow a long.
                return null;
            }
        }

        // 时区后缀，如 Z、+08:00、+0800（只在带时间的文本上识别，避免把日期的 "-05" 当作时区）
        TimeZone zone = isUtc ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault();
        // A zone that TimeZone.getTimeZone cannot read silently becomes GMT.
        if (s.contains(":")) {
            Matcher z = ZONE_SUFFIX.matcher(s);
            if (z.find() && z.start() > 0 && Character.isDigit(s.charAt(z.start() - 1))) {
                String suffix = z.group(1);
                zone = TimeZone.getTimeZone("Z".equals(suffix) ? "UTC" : "GMT" + suffix);
                s = s.substring(0, z.start()).trim();
            }
        }

        // 秒的小数部分（.NET 可有7位），只保留毫秒
        int millis = 0;
        Matcher fraction = FRACTION.matcher(s);
        // The zone has to be cut off first, or the fraction would not end the text.
        // "10:20:30.1234567+08:00" works only in this order.
        if (fraction.find() && fraction.end() == s.length()) {
            // Padding and cutting to three digits gives milliseconds: ".5" becomes 500 and
            // ".1234567" becomes 123.
            millis = Integer.parseInt((fraction.group(2) + "00").substring(0, 3));
            s = s.substring(0, fraction.start()) + fraction.group(1);
        }

        // '.' may only become '-' once the fraction is gone, otherwise "30.123" would turn into
        // "30-123". "日" becomes a space, so "2019年5月3日10:20" reads as "2019-5-3 10:20".
        s = s.replace('T', ' ')
                .replace('/', '-')
                .replace('.', '-')
                .replace("年", "-")
                .replace("月", "-")
                .replace("日", " ")
                .replaceAll("\\s+", " ")
                .trim();

        // Longer patterns come first. The index check requires the whole text to be consumed, so
        // "yyyy-MM-dd" cannot take just the date out of a text that has a time. Strict mode
        // rejects dates such as 2019-02-30.
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setLenient(false);
            sdf.setTimeZone(zone);
            ParsePosition position = new ParsePosition(0);
            Date d = sdf.parse(s, position);
            if (d != null && position.getIndex() == s.length()) {
                return new Date(d.getTime() + millis);
            }
        }
        return null;
    }
}
