/*
 * Robolectric tests of the test-application form, which is opened with no extras after logging in
 * as "sy" through CompressionSampleTest.login. The helpers work on field ids: pick opens a field's
 * choice dialog and clicks an item in its list or grid, type and text set and read field text, and
 * underline reads a field's underline colour. A submission runs through confirmAndSend, which
 * presses sure on the confirmation dialog, waits for PostNewSampling and returns the parsed body.
 * The first test fills every field and checks the sent values and the screen closing. The second
 * walks the validation one field at a time and checks that a refused reply keeps the form open.
 */
package com.veltator.zhihuiyun.work.concrete.simple_witness.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.work.concrete.sample_type.CompressionSampleTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TestApplicationActivityTest {

    private StubServer server;
    private TestApplicationActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        CompressionSampleTest.login("sy");
        // opened with no extras by the tester's "新增"
        activity = Robolectric.buildActivity(TestApplicationActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void click(int id) {
        CompressionSampleTest.click(activity.findViewById(id));
    }

    /** Opens the choice dialog of a field and picks the item at the position. */
    private void pick(int id, int position) {
        click(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Some choice dialogs show a ListView and others a GridView. The grid is used when the
        // dialog has no list, and the click passes a null view with the position as the id.
        View list = dialog.findViewById(R.id.lv_list);
        ((AdapterView<?>) (list != null ? list : dialog.findViewById(R.id.gv_grid))).performItemClick(null, position, position);
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int underline(int id) {
        // The cast expects each underline view to have a plain ColorDrawable background; any other
        // background would fail with a ClassCastException.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private JSONObject confirmAndSend() {
        // The latest dialog must be the confirmation that the apply button opened, since its sure
        // button starts the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(AppHost.waitForRequest(server, "api/Audit/PostNewSampling"));
        return JSON.parseObject(server.last("api/Audit/PostNewSampling").body);
    }

    @Test
    public void newApplicationIsPickedDatedAndSubmitted() {
        // Each picked position decides a value checked in the body below; for example, size
        // position 1 sends "150*150*150MM".
        pick(R.id.imb_sample_name, 0);
        type(R.id.edt_location, "3#楼 5层 梁板");
        pick(R.id.imb_kangya, 1);
        pick(R.id.imb_kangshen, 3);
        pick(R.id.imb_bodysize, 1);
        pick(R.id.imb_tiaojian, 0);
        // standard curing fixes the age
        assertEquals("28", text(R.id.edt_need_age));
        assertFalse(activity.findViewById(R.id.edt_need_age).isEnabled());

        // the forming date is a date only; moving 03-31 to February keeps the day inside the month
        type(R.id.tv_forming_date, "2020-03-31");
        // The date dialog opens on the date typed into the field just before.
        click(R.id.imb_forming_date);
        Dialog picker = ShadowDialog.getLatestDialog();
        // lin_time is hidden, so the dialog offers only a date and no time of day.
        assertEquals(View.GONE, picker.findViewById(R.id.lin_time).getVisibility());
        NumberPicker month = picker.findViewById(R.id.np_month);
        month.setValue(2);
        // setValue from code does not notify the listener, so the change from month 3 to 2 is
        // passed to it by hand, as a user's scroll would do.
        shadowOf(month).getOnValueChangeListener().onValueChange(month, 3, 2);
        picker.findViewById(R.id.tv_sure).performClick();
        // 2020 is a leap year, so day 31 becomes 29 rather than 28.
        assertEquals("2020-02-29", text(R.id.tv_forming_date));
        click(R.id.imb_sample_date);
        // Accepting the sample-date dialog unchanged fills in the current date and time with
        // seconds set to 00.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The field's text is passed as the assertion message, so a mismatch shows what the field
        // held.
        assertTrue(text(R.id.tv_sample_date), text(R.id.tv_sample_date).matches("20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        type(R.id.edt_sample_num, "6");

        click(R.id.btn_apply);
        JSONObject body = confirmAndSend();
        assertEquals("混凝土抗压", body.getString("SampleName"));
        assertEquals("3#楼 5层 梁板", body.getString("EngineeringSite"));
        assertEquals("P6", body.getString("StrengthGrade"));
        assertEquals("C30", body.getString("ImpermeabilityGrade"));
        assertEquals("150*150*150MM", body.getString("SpecimenSize"));
        assertEquals("28", body.getString("RequiredAge"));
        assertEquals("2020-02-29", body.getString("FormingDate"));
        assertEquals(text(R.id.tv_sample_date), body.getString("SamplingDate"));
        assertEquals("6", body.getString("SamplingQuantity"));
        // AuditStatus is "1" for a new application. The tester and project come from the logged-in
        // user, not from the form.
        assertEquals("1", body.getString("AuditStatus"));
        assertEquals("sy", body.getString("Tester"));
        assertEquals("project-1", body.getString("ProjectId"));
        assertEquals("提交成功！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        // 2100 ms of clock time lets the delayed close after the success message run.
        AppHost.advance(2100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFieldsAreRefusedOneAtATimeAndTheCuringConditionPicksTheRequiredValue() {
        // The colour an underline returns to once its field is valid; each refusal is checked
        // against red instead.
        int normal = Color.rgb(6, 19, 50);
        click(R.id.btn_apply);
        assertEquals(Color.RED, underline(R.id.v_sample_name));
        // A refusal opens no dialog; only the red underline marks the field.
        assertNull(ShadowDialog.getLatestDialog());
        pick(R.id.imb_sample_name, 2);
        // Picking a value clears the red at once, before the next apply.
        assertEquals(normal, underline(R.id.v_sample_name));
        click(R.id.btn_apply);
        assertEquals(Color.RED, underline(R.id.v_location));

        type(R.id.edt_location, "道路 面层");
        // Typing into the location field also resets its underline.
        assertEquals(normal, underline(R.id.v_location));
        pick(R.id.imb_kangya, 0);
        pick(R.id.imb_kangshen, 0);
        pick(R.id.imb_bodysize, 0);
        // the age condition asks for an age
        pick(R.id.imb_tiaojian, 2);
        // The age field becomes editable under this condition, and left empty it is the next field
        // refused.
        assertTrue(activity.findViewById(R.id.edt_need_age).isEnabled());
        click(R.id.btn_apply);
        assertEquals(Color.RED, underline(R.id.v_need_age));

        // the temperature condition hides the age and sends the temperature in its place
        pick(R.id.imb_tiaojian, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lv_need_temp).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lv_need_age).getVisibility());
        // The required temperature is typed into its own field; the body later carries it under
        // RequiredAge.
        type(R.id.edt_need_temp, "600");
        click(R.id.btn_apply);
        // With the condition values filled, the forming date is the next field refused.
        assertEquals(Color.RED, underline(R.id.v_forming_date));
        type(R.id.tv_forming_date, "2019-06-01");
        // Both dates are typed directly, bypassing the pickers; the sample date includes seconds.
        type(R.id.tv_sample_date, "2019-06-01 09:00:00");
        click(R.id.btn_apply);
        // The sample count is flagged by a red hint colour, not by an underline.
        assertEquals(Color.RED, ((EditText) activity.findViewById(R.id.edt_sample_num)).getCurrentHintTextColor());
        // The latest dialog is still the condition's choice dialog, which has no sure button, so
        // the apply press opened no confirmation.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));

        type(R.id.edt_sample_num, "3");
        click(R.id.btn_apply);
        // The stub's next reply is set to status 500 with a message before the confirmation sends
        // the request.
        server.put("api/Audit/PostNewSampling", "{\"StatusCode\":500,\"Message\":\"项目不存在\"}");
        JSONObject body = confirmAndSend();
        assertEquals("同条件养护（温度）", body.getString("CuringCondition"));
        assertEquals("600", body.getString("RequiredAge"));
        // a refused submission keeps the form for another try
        assertEquals("提交失败！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        AppHost.advance(2100);
        // After the same 2100 ms, the failed submission leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
