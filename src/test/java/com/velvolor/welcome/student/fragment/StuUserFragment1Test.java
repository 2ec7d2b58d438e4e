/*
 * Drives StuUserFragment1, the pager's first page, against SchoolServer. The student's own fields
 * come from the signed-in student's record on the server. The arrival and health rows come from a
 * saved record, which a test puts into server.infos under the student's userId before open. The
 * tests cover loading, the gender and training rules, the transport, station and time pickers,
 * what a save checks and changes, a refused save, a reply without a record, and pull to refresh.
 */
package com.velvolor.welcome.student.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvolor.School_TYXY.R;

import org.junit.Test;

import java.lang.reflect.Method;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import school.StartApp;

public class StuUserFragment1Test extends PagerTestCase {

    /**
     * A saved record in the server's field names: isarmytrain "0" is a no to training, so the
     * reason row shows, and remark "1" reads as a yes on the apartment supplies row.
     */
    static final String SAVED = "{\"id\":\"7\",\"isFinshInfo\":\"1\",\"CCFSM\":\"4\",\"CCFSTEXT\":\"飞机\",\"DZSJ\":\"2026-09-01 10:00:00\","
            + "\"DZDD\":\"太原南站\",\"LXRS\":\"2\",\"height\":\"170\",\"weight\":\"60\",\"isarmytrain\":\"0\",\"notrainreason\":\"腿伤\",\"remark\":\"1\"}";

    String text(String name) {
        return text(page(StuUserFragment1.class), name);
    }

    @Test
    public void loadFillsTheRowsFromTheStudentAndWhatWasSaved() throws Exception {
        // The record is keyed by the first student's userId, matching the student signed in before
        // each test.
        server.infos.put("2024001", JSON.parseObject(SAVED));
        open();
        // These rows come from the student record in students.json, served through the server, not
        // from SAVED.
        assertEquals("王晓明", text("姓名"));
        assertEquals("男", text("性别"));
        assertEquals("24140105150123", text("考生号"));
        assertEquals("13812345678", text("联系电话"));
        assertEquals("太原市小店区坞城路92号", text("家庭住址"));
        // The transport row shows CCFSTEXT, not the code in CCFSM.
        assertEquals("飞机|2026-09-01 10:00:00|太原南站|2|170|60",
                text("乘车方式") + "|" + text("到站时间") + "|" + text("到站地点") + "|" + text("来校人数") + "|" + text("身高") + "|" + text("体重"));
        // Training "0" shows as 否 and remark "1" as 是, and with training at no the reason row is
        // shown with its saved text.
        assertEquals("否|是|腿伤", text("是否军训") + "|" + text("是否需学校提供公寓用品") + "|" + text("不参加军训理由"));
    }

    @Test
    public void genderIsWomanForOtherCodesAndTheReasonRowHidesUnlessTrainingIsNo() throws Exception {
        // Signing in the second student before open replaces the student signed in by startServer.
        StartApp.signIn(server.students.getJSONObject(1));
        // Training "1" is a yes, so the reason row stays hidden.
        server.infos.put("2024002", JSON.parseObject(SAVED).fluentPut("isarmytrain", "1"));
        open();
        // The second student's gender code is not the one read as male, and any other code shows
        // 女.
        assertEquals("女", text("性别"));
        assertNull(row(page(StuUserFragment1.class), "不参加军训理由"));
    }

    @Test
    public void chooseFillsTransportStationAndTime() throws Exception {
        server.infos.put("2024001", JSON.parseObject(SAVED));
        open();
        StuUserFragment1 page = page(StuUserFragment1.class);
        // Tapping the row starts a picker activity for a result, and pick(1) chooses its second
        // item.
        tap(page, "乘车方式", R.id.ll_row);
        pick(1);
        assertEquals("高铁/动车", text("乘车方式"));
        // The station picker works the same way; its first item replaces the loaded station.
        tap(page, "到站地点", R.id.ll_row);
        pick(0);
        assertEquals("太原站", text("到站地点"));

        tap(page, "到站时间", R.id.ll_row);
        // The time row opens the TimePickerView dialog. Its custom layout holds tv_finish, and
        // that button's grandparent is the vertical root, holding the layout at 0, the DatePicker
        // at 1 and the TimePicker at 2.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup pickers = (ViewGroup) dialog.findViewById(R.id.tv_finish).getParent().getParent();
        ((DatePicker) pickers.getChildAt(1)).updateDate(2026, 8, 2);
        ((TimePicker) pickers.getChildAt(2)).setHour(9);
        ((TimePicker) pickers.getChildAt(2)).setMinute(30);
        // DatePicker months count from 0, so month 8 shows as 09. The seconds come out as 00
        // because returnData sets them to 0, and tv_finish hands the pickers' values to the row.
        dialog.findViewById(R.id.tv_finish).performClick();
        assertEquals("2026-09-02 09:30:00", text("到站时间"));
        // Opening the dialog again, moving the date and then cancelling with iv_cancel must leave
        // the row as it was.
        tap(page, "到站时间", R.id.ll_row);
        ((DatePicker) pickers.getChildAt(1)).updateDate(2027, 0, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        assertEquals("2026-09-02 09:30:00", text("到站时间"));

        // After saving, the record shows that the second transport item gives code "2" with its
        // text, and the chosen station and time are stored in the shown format.
        save(page);
        JSONObject saved = server.infos.get("2024001");
        assertEquals("2|高铁/动车|太原站|2026-09-02 09:30:00", saved.getString("CCFSM") + "|" + saved.getString("CCFSTEXT") + "|" + saved.getString("DZDD") + "|" + saved.getString("DZSJ"));
    }

    @Test
    public void trainingNoShowsTheReasonRowAndYesHidesIt() throws Exception {
        open();
        StuUserFragment1 page = page(StuUserFragment1.class);
        // The no button stores "0" as the row's content, while the helper text reads the selected
        // button instead.
        tap(page, "是否军训", R.id.tv_no);
        assertEquals("0", page.baseParTools.getContent("是否军训"));
        // Answering no adds the reason row to the shown rows.
        assertNotNull(row(page, "不参加军训理由"));
        tap(page, "是否军训", R.id.tv_yes);
        assertEquals("是", text("是否军训"));
        assertNull(row(page, "不参加军训理由"));
    }

    @Test
    public void saveStopsAtAnEmptyRowAndNothingIsSent() throws Exception {
        open();
        // With no saved record, the first required row left empty is the transport row, and the
        // empty infos map shows that no update reached the server.
        save(page(StuUserFragment1.class));
        assertEquals("乘车方式不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.infos.isEmpty());
    }

    @Test
    public void savePostsTheFormTheServerKeepsItAndThePagerMovesOn() throws Exception {
        server.infos.put("2024001", JSON.parseObject(SAVED));
        open();
        StuUserFragment1 page = page(StuUserFragment1.class);
        ((EditText) row(page, "身高").findViewById(R.id.et_content)).setText("175");
        ((EditText) row(page, "联系电话").findViewById(R.id.et_content)).setText("13700000000");
        // The edited phone ends up in the student record, since on update the server copies
        // sysStu's phone and address into it.
        save(page);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save moves the pager to its second page and writes isFinshInfo "1" to the
        // share_data preferences.
        assertEquals(1, activity.vp.getCurrentItem());
        assertEquals("1", activity.getSharedPreferences("share_data", 0).getString("isFinshInfo", ""));
        assertEquals("13700000000", server.students.getJSONObject(0).getJSONObject("sysStu").getString("phone"));

        // Finishing and opening again reloads from the server, so the rows now show what the save
        // sent, not what was typed.
        activity.finish();
        open();
        assertEquals("175", text("身高"));
        assertEquals("13700000000", text("联系电话"));
        // The reason row's content survives the round trip because training is still no.
        assertEquals("腿伤", page(StuUserFragment1.class).baseParTools.getContent("不参加军训理由"));
    }

    @Test
    public void aSaveTheServerRefusesIsNotShownAsSaved() throws Exception {
        server.infos.put("2024001", JSON.parseObject(SAVED));
        open();
        // Changing the id on the server after loading makes the save carry an id the server no
        // longer holds, so the server answers 404.
        server.students.getJSONObject(0).getJSONObject("sysStu").put("id", "stu9");
        save(page(StuUserFragment1.class));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the pager on its first page and writes no isFinshInfo.
        assertEquals(0, activity.vp.getCurrentItem());
        assertEquals("", activity.getSharedPreferences("share_data", 0).getString("isFinshInfo", ""));
    }

    @Test
    public void aReplyWithoutARecordStillLetsTheFormBeSaved() throws Exception {
        server.infos.put("2024001", JSON.parseObject(SAVED));
        open();
        StuUserFragment1 page = page(StuUserFragment1.class);
        // A reply under this tag that has no data must not clear the rows already loaded.
        page.OnResultData("学生是否完善信息", "{\"httpCode\":\"200\"}");
        save(page);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The save still passes and sends the transport text that was loaded before that reply.
        assertEquals("飞机", server.infos.get("2024001").getString("CCFSTEXT"));
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        // The page opens with nothing saved and the record is stored afterwards, so only a reload
        // can bring it onto the page.
        open();
        server.infos.put("2024001", JSON.parseObject(SAVED));
        SmartRefreshLayout srlData = page(StuUserFragment1.class).srlData;
        long now = SystemClock.uptimeMillis();
        // One down at y 100 and fourteen moves to y 1500 drag 1400 pixels, enough to start a
        // refresh on release.
        for (int y = 100; y <= 1500; y += 100) {
            srlData.dispatchTouchEvent(MotionEvent.obtain(now, now, y == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        srlData.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1500, 0));
        assertTrue(srlData.isRefreshing());
        // The spinner's move to its place ends on a drawn frame, which Robolectric does not draw.
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        onAnimationEnd.invoke(srlData.getChildAt(1));
        // Settling lets the reload reply arrive, and once it is handled the layout stops
        // refreshing.
        StartApp.settle();
        assertEquals("飞机", text("乘车方式"));
        assertFalse(srlData.isRefreshing());
    }
}
