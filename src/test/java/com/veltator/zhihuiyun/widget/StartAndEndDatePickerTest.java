/*
 * Tests StartAndEndDatePicker built on a plain Activity, with limits 2019-01-01 and 2029-12-31 and
 * a callback that records each pick as "start/end". show takes the initial dates, the dialog is
 * read through ShadowDialog, and tv_sure hands the chosen pair to the callback.
 */
package com.veltator.zhihuiyun.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.NumberPicker;

import com.veltator.zhihuiyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndEndDatePickerTest {

    /**
     * Each confirmed pick adds one entry, so after one tap on tv_sure the list prints as
     * "[start/end]".
     */
    private final List<String> picked = new ArrayList<>();
    /**
     * JUnit makes a new test instance per method, so each test gets its own picker, activity and
     * empty picked list.
     */
    private final StartAndEndDatePicker picker = new StartAndEndDatePicker(
            Robolectric.buildActivity(android.app.Activity.class).setup().get(),
            (start, end) -> picked.add(start + "/" + end), "2019-01-01", "2029-12-31");

    @Test
    public void datesOutsideTheLimitsAreHeldAtTheLimits() {
        // Both dates lie outside the limits. The start is held at the lower limit (2018-06-10
        // shows as 2019-1-1), the end at the upper one (2030-02-01 shows as 2029-12-31), and the
        // start year wheel cannot go below 2019.
        picker.show("2018-06-10", "2030-02-01");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2019-1-1", shown(dialog, R.id.np_start_year, R.id.np_start_month, R.id.np_start_day));
        assertEquals("2029-12-31", shown(dialog, R.id.np_end_year, R.id.np_end_month, R.id.np_end_day));
        assertEquals(2019, ((NumberPicker) dialog.findViewById(R.id.np_start_year)).getMinValue());

        // The callback receives zero-padded dates, unlike the wheel values, and the dialog is
        // closed.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("[2019-01-01/2029-12-31]", picked.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theDayWheelEndsAtTheMonthsLastDay() {
        // Start February 2024 is a leap month, so its day wheel ends at 29. End February 2023 ends
        // at 28. The start falls after the end here, and only the day wheels are checked.
        picker.show("2024-02-10", "2023-02-10");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(29, ((NumberPicker) dialog.findViewById(R.id.np_start_day)).getMaxValue());
        assertEquals(28, ((NumberPicker) dialog.findViewById(R.id.np_end_day)).getMaxValue());
    }

    /**
     * Joins the wheel values with "-" and no zero padding, e.g. 2019, 1, 1 gives "2019-1-1".
     */
    private static String shown(Dialog dialog, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() == 0 ? "" : "-").append(((NumberPicker) dialog.findViewById(id)).getValue());
        }
        return text.toString();
    }
}
