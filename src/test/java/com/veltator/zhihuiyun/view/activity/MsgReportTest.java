/*
 * Checks the daily report screens against the server's BuildingSheet path, and the date helpers
 * behind them. The today screen asks for the current day on open, then again for a day tapped on
 * the month strip or chosen in the picker, but not for a day in the future. sheets() counts the
 * recorded requests so a test can tell that an action made none, and the crane report screens are
 * shown to make none. The last two tests drive the strip's month and week cells and the picker's
 * clamping to its range and to the month's length with no server round trip.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.util.DateUtil;
import com.veltator.zhihuiyun.view.fragment.MsgTabTest;
import com.veltator.zhihuiyun.view.views.schedule.DateEntity;
import com.veltator.zhihuiyun.view.views.schedule.ViewDateUtils;
import com.veltator.zhihuiyun.widget.CustomDatePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Today's report and the five daily reports, each for a date from the date strip or the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgReportTest {
    private static final String SHEET = "api/Message/BuildingSheet";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        MsgTabTest.login("sg");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts the BuildingSheet requests recorded so far; comparing the count before and after an
     * action shows whether the action asked for a sheet.
     */
    private int sheets() {
        int n = 0;
        for (StubServer.Received r : server.received()) {
            n += r.path.equals(SHEET) ? 1 : 0;
        }
        return n;
    }

    /** Picks the date with the report's picker (opened from the strip's month label). */
    private static void pick(Activity activity, int year, int month, int day) {
        // Tapping the month label opens the picker dialog, which is then the latest dialog.
        activity.findViewById(R.id.now_day).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_year)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.np_day)).setValue(day);
        // Confirming applies the three wheel values together as one date.
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void todayReportForTheStripAndThePickerDates() {
        Activity activity = Robolectric.buildActivity(MsgTodayReportActivity.class).setup().get();
        assertTrue(AppHost.waitForRequest(server, SHEET));
        // On open the screen asks for today, formatted yyyy-MM-dd, as the day query.
        assertEquals("day=" + DateUtil.getCurrDate("yyyy-MM-dd"), server.last(SHEET).query);
        List<String> texts = AppHost.visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("20.3 ℃", "96 %", "正常", "已检测", "6 块", "4 块", "2019/05/06 08:00")));

        // the strip: the 1st of the month shown
        GridView grid = activity.findViewById(R.id.grid_all);
        // The strip starts with empty cells before the 1st, whose date is null and which
        // String.valueOf turns into text that cannot end in -01, so the loop scans up to the first
        // real 1st.
        int first = 0;
        while (!String.valueOf(((DateEntity) grid.getAdapter().getItem(first)).date).endsWith("-01")) {
            first++;
        }
        // Tapping that cell asks for the 1st of the current month.
        grid.performItemClick(grid.getChildAt(first), first, first);
        String firstDay = "day=" + DateUtil.getCurrDate("yyyy-MM") + "-01";
        assertTrue(AppHost.waitFor(() -> firstDay.equals(server.last(SHEET).query)));

        pick(activity, 2019, 3, 15);
        assertTrue(AppHost.waitFor(() -> "day=2019-03-15".equals(server.last(SHEET).query)));
        // The month label follows the picked date.
        assertEquals("2019年03月", text(activity, R.id.now_day));

        // a day still to come is not asked for
        AppHost.run(300);
        // The count is taken after the looper has run 300 ms, so requests still under way from the
        // earlier picks are already counted.
        int asked = sheets();
        pick(activity, 2029, 12, 31);
        AppHost.run(300);
        // Picking 2029-12-31, a day still to come, adds no request and switches to the no-data
        // view instead of the report.
        assertEquals(asked, sheets());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scrollview).getVisibility());
    }

    @Test
    public void fiveDailyReports() {
        Activity concrete = Robolectric.buildActivity(EverydayReportActivity4.class).setup().get();
        // Each screen fills in only after its request returns, so the test waits for one known
        // figure before checking the rest.
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(concrete).contains("128 块")));
        assertTrue(AppHost.visibleTexts(concrete).containsAll(Arrays.asList("1 块", "21.4 ℃", "22.7 ℃")));

        Activity detection = Robolectric.buildActivity(EverydayReportActivity5.class).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(detection).contains("42 块")));
        assertTrue(AppHost.visibleTexts(detection).containsAll(Arrays.asList("3 个", "27 块", "5 个")));

        // the three-panel report shows one panel per tab
        Activity all = Robolectric.buildActivity(EverydayReportActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(all).contains("在线塔机")));
        // Only the crane panel shows at first; selecting the concrete tab hides it and shows the
        // concrete figures.
        assertEquals(View.GONE, all.findViewById(R.id.lin_hunningtu_lay).getVisibility());
        all.findViewById(R.id.rb_hunningtu).performClick();
        assertEquals(View.GONE, all.findViewById(R.id.lin_taji_lay).getVisibility());
        assertTrue(AppHost.waitFor(() -> AppHost.visibleTexts(all).contains("128 块")));

        // the crane reports have no figures to ask for
        AppHost.run(300);
        // Counted after the looper has settled, so the two crane screens below can be shown to add
        // no BuildingSheet request.
        int asked = sheets();
        Activity cranes = Robolectric.buildActivity(EverydayReportActivity2.class).setup().get();
        cranes.findViewById(R.id.rb_menji).performClick();
        assertEquals(View.VISIBLE, cranes.findViewById(R.id.lin_menji_lay).getVisibility());
        assertEquals(View.GONE, cranes.findViewById(R.id.lin_taji_lay).getVisibility());
        Activity tower = Robolectric.buildActivity(EverydayReportActivity3.class).setup().get();
        pick(tower, 2019, 6, 1);
        AppHost.run(300);
        // Neither opening the crane screens nor picking a date on one asked for a sheet, yet the
        // picked month is still shown.
        assertEquals(asked, sheets());
        assertEquals("2019年06月", text(tower, R.id.now_day));
    }

    @Test
    public void monthCellsAndWeeksOfTheStrip() {
        ArrayList<DateEntity> may = ViewDateUtils.getMonth("2019-05-17");
        // 1 May 2019 is a Wednesday: three empty cells, then 31 days
        assertEquals(34, may.size());
        assertNull(may.get(2).date);
        assertEquals("2019-05-01", may.get(3).date);
        // getMonth also records the given day's cell index in static state: three empty cells plus
        // the 16 days before the 17th gives 19.
        assertEquals(19, ViewDateUtils.getSelectPosition());
        assertEquals("17", may.get(19).day);

        // A week runs Sunday to Saturday, so 1 May 2019 falls in the week from 28 April to 4 May.
        ArrayList<DateEntity> week = ViewDateUtils.getWeek("2019-05-01");
        assertEquals("2019-04-28", week.get(0).date);
        assertEquals("日", week.get(0).weekName);
        assertEquals("2019-05-04", week.get(6).date);

        // A single-digit month and day come back zero-padded.
        assertEquals("2019-05-03", ViewDateUtils.formatDate("2019-5-3", "yyyy-MM-dd"));
        // Text that is no date gives null and resets the selected position to -1, so
        // getSelectPosition always reflects the last getMonth call.
        assertNull(ViewDateUtils.getMonth("May"));
        assertEquals(-1, ViewDateUtils.getSelectPosition());
    }

    @Test
    public void pickerKeepsToItsRangeAndTheMonthsLength() {
        // A bare activity is enough to host the picker's dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        // Each confirmed date is appended to picked; the picker's range runs from 2019-01-01 to
        // 2029-12-31.
        CustomDatePicker picker = new CustomDatePicker(activity, picked::add, "2019-01-01", "2029-12-31");
        // A date past the end, one before the start, and text that is no date: the first two are
        // clamped to the range's end at 23:59 and its start at 00:00, and the last falls back to
        // today.
        for (String shown : new String[]{"2035-06-01", "2018-06-01 10:00", "not a date"}) {
            picker.show(shown);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        }
        assertEquals("2029-12-31 23:59", picked.get(0));
        assertEquals("2019-01-01 00:00", picked.get(1));
        assertEquals(DateUtil.getCurrDate("yyyy-MM-dd"), picked.get(2).substring(0, 10));

        // 31 January with the month wheel set to 2 gives 29 February, because 2020 is a leap year
        // and the day is cut to the month's length; the time is kept.
        picker.show("2020-01-31 08:30");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_month)).setValue(2);
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("2020-02-29 08:30", picked.get(3));
    }
}
