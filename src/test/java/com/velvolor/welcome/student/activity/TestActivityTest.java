/*
 * Checks, under Robolectric, the family form that TestActivity builds with BaseParTools and shows
 * through a BaseParShowAdapter in its RecyclerView. Each test starts a new activity, so the rows
 * begin empty and in their built state. The tests pin down which rows start shown, how the empty
 * check picks the row it reports, how rows that share a title are reached through their centre
 * string, and that text typed into a row's field becomes that row's content and survives a redraw.
 */
package com.velvolor.welcome.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.velvolor.School_TYXY.R;
import com.velvolor.bean.BaseParBean;
import com.velvolor.tools.BaseParShowAdapter;
import com.velvolor.tools.BaseParTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void showsTheFamilyFormWithParentsShownAndSingleParentRowsHidden() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        RecyclerView rvData = activity.findViewById(R.id.rv_data);
        // The adapter's list holds only the shown rows, so the hidden single-parent rows are
        // absent from it rather than merely invisible; the checks below rely on this.
        List<BaseParBean> rows = ((BaseParShowAdapter) rvData.getAdapter()).getData();
        List<String> shown = new ArrayList<>();
        for (BaseParBean bean : rows) {
            shown.add(bean.getShowName());
        }
        // The yes/no question comes first, then three rows for each parent, so the eighth row,
        // index 7, is the first of the income part.
        assertEquals("[是否单亲家庭子女, 父亲, 父亲联系方式, 父亲单位地址, 母亲, 母亲联系方式, 母亲单位地址, 家庭主要收入来源类型]",
                shown.subList(0, 8).toString());
        assertEquals("其他", shown.get(shown.size() - 1));
        assertFalse(shown.contains("姓名") || shown.contains("关系") || shown.contains("单亲联系方式") || shown.contains("单亲单位地址"));
        // The section heading sits on index 7, the first row of its section.
        assertEquals("家庭经济情况信息", rows.get(7).getTopTitle());
        assertEquals("测试", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // Views are read straight from the RecyclerView, so the rows must already be laid out
        // after setupActivity; child 0 is the first row, and its tv_top shows its section heading.
        TextView top = rvData.getChildAt(0).findViewById(R.id.tv_top);
        assertEquals("联系人", top.getText().toString());
        // Child 2 is the third row, so the row views follow the adapter order, and the title view
        // shows the row's centre string rather than the title it shares with the mother's row.
        assertEquals("父亲联系方式", ((TextView) rvData.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void emptyCheckSkipsHiddenAndListedRowsAndNamesTheRowByItsCentreString() {
        BaseParTools form = Robolectric.setupActivity(TestActivity.class).baseParTools;
        // With nothing filled and nothing excluded, the check returns true and toasts the first
        // empty row it reports; the yes/no row ahead of 父亲 is not the one reported.
        assertTrue(form.isHavaNotData(new ArrayList<>()));
        assertEquals("父亲不能为空", ShadowToast.getTextOfLatestToast());
        // Names in the list are skipped, so excluding 父亲 moves the report to the next empty row,
        // which is named by its centre string.
        assertTrue(form.isHavaNotData(Arrays.asList("父亲")));
        assertEquals("父亲联系方式不能为空", ShadowToast.getTextOfLatestToast());
        // Filling every shown row through its bean, not through the views, is enough for the check
        // to pass.
        for (BaseParBean bean : form.getAdapter().getData()) {
            bean.setContent("1");
        }
        // The mother row is hidden and then blanked, yet the check passes, so hidden rows are not
        // checked.
        form.hidItem("母亲");
        form.setContent("母亲", "");
        assertFalse(form.isHavaNotData(new ArrayList<>()));
    }

    @Test
    public void rowsWithOneTitleAreToldApartByTheirCentreString() {
        BaseParTools form = Robolectric.setupActivity(TestActivity.class).baseParTools;
        // Both parents' contact rows have the title 联系方式, so the third argument, the centre
        // string, picks the mother's row.
        form.setContent("联系方式", "139", "母亲联系方式");
        // The father's row with the same title is untouched and gives an empty string, not null.
        assertEquals("", form.getContent("联系方式", "父亲联系方式"));
        // Hiding by title and centre string removes only that one row from the shown list; its
        // content is kept, as the next line reads it back.
        form.hidItem("联系方式", "母亲联系方式");
        assertEquals("139", form.getContent("联系方式", "母亲联系方式"));
        List<String> centres = new ArrayList<>();
        for (BaseParBean bean : form.getAdapter().getData()) {
            centres.add(bean.getCenter_str());
        }
        assertTrue(centres.contains("父亲联系方式") && !centres.contains("母亲联系方式"));
    }

    @Test
    public void whatIsTypedIsTheRowsContentAndStaysOnRedraw() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        RecyclerView rvData = activity.findViewById(R.id.rv_data);
        ((EditText) rvData.getChildAt(1).findViewById(R.id.et_content)).setText("王建国");
        assertEquals("王建国", activity.baseParTools.getContent("父亲"));
        // showData rebinds the rows, and idling the main looper lets the RecyclerView lay them out
        // again before the field is read.
        activity.baseParTools.showData();
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebind, the field shows the row's content, so binding refills fields from the
        // beans and a redraw keeps what was typed.
        assertEquals("王建国", ((EditText) rvData.getChildAt(1).findViewById(R.id.et_content)).getText().toString());
    }
}
