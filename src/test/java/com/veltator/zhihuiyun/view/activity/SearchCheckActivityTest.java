/*
 * Robolectric test of the check search screen's history, kept in preferences under
 * HISTORY_SEARCH_CHECK. Each search call builds a fresh activity, types text, presses search and
 * returns the activity for checks. The preference is the only state shared between these
 * activities, so the order of steps matters: the blank query runs while nothing is stored, and
 * later screens read what earlier searches saved.
 */
package com.veltator.zhihuiyun.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The check search's history: empty input refused, each name kept once, cleared on demand. */
@RunWith(RobolectricTestRunner.class)
public class SearchCheckActivityTest {

    /**
     * Returns the activity after the click, so callers can check isFinishing, the toast and the
     * history views of that one screen.
     */
    private static SearchCheckActivity search(String text) {
        SearchCheckActivity activity = Robolectric.buildActivity(SearchCheckActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_select)).setText(text);
        activity.findViewById(R.id.tv_search).performClick();
        AppHost.run(0);
        return activity;
    }

    private static ListView history(SearchCheckActivity activity) {
        return activity.findViewById(R.id.lv_history_search);
    }

    @Test
    public void historyKeepsEachSearchOnceAndCanBeCleared() {
        // A query of only spaces counts as empty, so the screen shows a toast and stays open
        // instead of finishing.
        SearchCheckActivity empty = search("  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        // With nothing stored yet, the clear label shows the no-history text rather than the clear
        // action.
        assertEquals("暂无历史记录", ((TextView) empty.findViewById(R.id.tv_clear)).getText().toString());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.im_delete).getVisibility());
        // One click on the delete icon hides it (VISIBLE before, GONE after).
        empty.findViewById(R.id.im_delete).performClick();
        assertEquals(View.GONE, empty.findViewById(R.id.im_delete).getVisibility());

        assertTrue(search("滨江").isFinishing());
        // The padded query matches "滨江" once trimmed, so it adds no second entry: three searches
        // leave two names.
        assertTrue(search(" 滨江 ").isFinishing());
        SearchCheckActivity third = search("城东");
        assertTrue(third.isFinishing());
        // The count is read on the third screen after its own search, so it already includes "城东".
        assertEquals(2, history(third).getCount());
        assertTrue(PreferencesUtils.getString(AppHost.context(), PreferencesUtils.HISTORY_SEARCH_CHECK).contains("滨江"));

        // An empty search on a screen that has stored history keeps the screen open, and the label
        // switches to the clear action.
        SearchCheckActivity again = search("");
        assertEquals("清空搜索列表", ((TextView) again.findViewById(R.id.tv_clear)).getText().toString());
        ListView list = history(again);
        // Clicking a stored entry finishes the screen like a typed search, and the count stays at
        // 2, so a re-picked name is not stored again.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(again.isFinishing());
        assertEquals(2, history(again).getCount());

        SearchCheckActivity clear = search("");
        // Clearing empties the list, restores the no-history label and sets the preference to an
        // empty string.
        clear.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, history(clear).getCount());
        assertEquals("暂无历史记录", ((TextView) clear.findViewById(R.id.tv_clear)).getText().toString());
        assertEquals("", PreferencesUtils.getString(AppHost.context(), PreferencesUtils.HISTORY_SEARCH_CHECK));
    }
}
