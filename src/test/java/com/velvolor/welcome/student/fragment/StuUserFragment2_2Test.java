/*
 * Drives StuUserFragment2_2, the family survey page of the pager, against SchoolServer. A test
 * puts a survey into server.surveys under the first student's userId. The survey's single-parent
 * question decides which member rows show: either four single-parent rows filled from one member,
 * or father and mother rows matched to members by their gXMTEXT. The tests cover loading both
 * shapes, the relation and disability pickers, yes/no rows that show or hide detail rows, the
 * empty check, saving and reloading, a refused save, and members that lack a relation.
 */
package com.velvolor.welcome.student.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvolor.School_TYXY.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StuUserFragment2_2Test extends PagerTestCase {

    /**
     * The mother carries both gXMTEXT and gXM "2", the father only gXMTEXT, and both belong to the
     * first student.
     */
    static final String MOTHER = "{\"gXMTEXT\":\"母亲\",\"gXM\":\"2\",\"cyxm\":\"张兰\",\"dH\":\"13911112222\",\"cYGZDW\":\"太原市第一中学\",\"userId\":\"2024001\"}";
    static final String FATHER = "{\"gXMTEXT\":\"父亲\",\"cyxm\":\"王强\",\"dH\":\"13811113333\",\"cYGZDW\":\"太原钢铁公司\",\"userId\":\"2024001\"}";

    /** A saved survey: single parent (the mother) for "1", both parents for "0". */
    static JSONObject survey(String singleParent) {
        // Flags are "1" for yes and "0" for no. Among the three questions with detail rows, only
        // the accident flag jtsfzstrywsj is "1", so only its description row starts shown.
        return JSON.parseObject("{\"id\":\"3\",\"userId\":\"2024001\",\"sfdqjtzn\":\"" + singleParent + "\","
                + "\"userFamilyEconomy\":{\"id\":\"4\",\"JTZYSRLY\":\"务农\",\"SYRK\":\"2\",\"JTRK\":\"4\",\"LDLRK\":\"2\"},"
                + "\"userFamilyMemberList\":[" + ("1".equals(singleParent) ? MOTHER : FATHER + "," + MOTHER) + "],"
                + "\"sfjdlkdpkh\":\"1\",\"sfwbh\":\"0\",\"sfdb\":\"0\",\"sfncdbh\":\"0\",\"sfnctkgy\":\"0\",\"sfge\":\"0\",\"sfjlshyfzn\":\"0\","
                + "\"sfcj\":\"0\",\"cjlb\":\"\",\"cjlbText\":\"\",\"jtsfzszrzh\":\"0\",\"zrzhjtqkms\":\"\",\"jtsfzstrywsj\":\"1\",\"tfyyssjtms\":\"车祸\","
                + "\"jtcysyrs\":\"1\",\"sfcjrzn\":\"0\",\"sffmssldl\":\"0\",\"jzsfydbhz\":\"1\",\"sfdsrjt\":\"1\","
                + "\"jtrjnsr\":\"8000\",\"jtqzje\":\"20000\",\"jtqzyy\":\"看病\",\"qtxx\":\"无\",\"createBy\":\"2024001\"}");
    }

    /**
     * Short forms of the PagerTestCase helpers bound to this test's page.
     */
    String text(String name) {
        return text(page(StuUserFragment2_2.class), name);
    }

    void tap(String name, int id) {
        tap(page(StuUserFragment2_2.class), name, id);
    }

    void save() throws InterruptedException {
        save(page(StuUserFragment2_2.class));
    }

    @Test
    public void loadSingleParentSurveyFillsItsRowsAndHidesTheParents() throws Exception {
        server.surveys.put("2024001", survey("1"));
        open();
        // With "1", the single member fills 姓名 from cyxm, 关系 from gXMTEXT, 单亲联系方式 from dH and
        // 单亲单位地址 from cYGZDW.
        assertEquals("是|张兰|母亲|13911112222|太原市第一中学",
                text("是否单亲家庭子女") + "|" + text("姓名") + "|" + text("关系") + "|" + text("单亲联系方式") + "|" + text("单亲单位地址"));
        // The economy object fills four rows, and jtcysyrs fills the unemployed-members row.
        assertEquals("务农|2|4|2|1", text("家庭主要收入来源类型") + "|" + text("赡养人口数") + "|" + text("家庭人口数") + "|" + text("劳动力人口数") + "|" + text("家庭成员失业人数"));
        // Each flag of the survey, in this order, shows as 是 for "1" and 否 for "0".
        assertEquals("是|否|否|否|否|否|否|否|否|是|否|否|是|是",
                text("是否建档立卡贫困家庭") + "|" + text("是否农村五保户") + "|" + text("是否低保") + "|" + text("是否农村低保户") + "|" + text("是否农村特困供养")
                        + "|" + text("是否孤儿") + "|" + text("是否军烈属或优抚子女") + "|" + text("本人是否残疾") + "|" + text("家庭是否遭受自然灾害")
                        + "|" + text("家庭是否遭受突发意外事件") + "|" + text("是否残疾人子女") + "|" + text("是否父母丧失劳动能力") + "|" + text("是否家中有大病患者") + "|" + text("是否低收入家庭"));
        assertEquals("车祸|8000|20000|看病|无", text("突发意外事件具体描述") + "|" + text("家庭人均年收入") + "|" + text("家庭欠债金额") + "|" + text("家庭欠债原因") + "|" + text("其他"));
        // The two-parent rows are hidden in the single-parent shape.
        assertNull(row(page(StuUserFragment2_2.class), "父亲"));
        assertNull(row(page(StuUserFragment2_2.class), "母亲联系方式"));
        // Detail rows follow their flags: sfcj and jtsfzszrzh are "0", so the disability type and
        // disaster description rows are hidden.
        assertNull(row(page(StuUserFragment2_2.class), "本人残疾类别"));
        assertNull(row(page(StuUserFragment2_2.class), "自然灾害具体情况描述"));
    }

    @Test
    public void loadTwoParentSurveyFillsTheParentsAndHidesTheSingleParentRows() throws Exception {
        server.surveys.put("2024001", survey("0"));
        open();
        // With "0", each member fills the rows of the parent its gXMTEXT names.
        assertEquals("否|王强|13811113333|太原钢铁公司|张兰|13911112222|太原市第一中学",
                text("是否单亲家庭子女") + "|" + text("父亲") + "|" + text("父亲联系方式") + "|" + text("父亲单位地址")
                        + "|" + text("母亲") + "|" + text("母亲联系方式") + "|" + text("母亲单位地址"));
        assertNull(row(page(StuUserFragment2_2.class), "姓名"));
        assertNull(row(page(StuUserFragment2_2.class), "单亲联系方式"));
    }

    @Test
    public void chooseFillsRelationAndDisabilityAndALeftPickerChangesNothing() throws Exception {
        open();
        // Answering yes shows the 关系 row, whose tap starts the relation picker; the second item is
        // 母亲.
        tap("是否单亲家庭子女", R.id.tv_yes);
        tap("关系", R.id.ll_row);
        pick(1);
        assertEquals("母亲", text("关系"));
        tap("本人残疾类别", R.id.ll_row);
        // The fourth item of the disability picker is 肢体残疾.
        pick(3);
        assertEquals("肢体残疾", text("本人残疾类别"));
        tap("关系", R.id.ll_row);
        // Leaving a picker without choosing keeps the earlier choice rather than clearing it.
        pick(-1);
        tap("本人残疾类别", R.id.ll_row);
        pick(-1);
        assertEquals("母亲|肢体残疾", text("关系") + "|" + text("本人残疾类别"));
    }

    @Test
    public void yesNoSwitchesSingleParentAndDetailRowsAndKeepsOtherAnswers() throws Exception {
        open();
        tap("是否单亲家庭子女", R.id.tv_yes);
        // Yes hides the parent rows and shows the single-parent rows, which are empty on a new
        // form.
        assertNull(row(page(StuUserFragment2_2.class), "母亲"));
        assertEquals("", text("单亲联系方式"));
        // No swaps them back, again with empty rows.
        tap("是否单亲家庭子女", R.id.tv_no);
        assertNull(row(page(StuUserFragment2_2.class), "关系"));
        assertEquals("", text("母亲联系方式"));
        // Each pair is a question and the detail row it controls: no hides the detail row, and yes
        // shows it again, empty.
        for (String[] question : new String[][]{{"本人是否残疾", "本人残疾类别"}, {"家庭是否遭受自然灾害", "自然灾害具体情况描述"}, {"家庭是否遭受突发意外事件", "突发意外事件具体描述"}}) {
            tap(question[0], R.id.tv_no);
            assertNull(row(page(StuUserFragment2_2.class), question[1]));
            tap(question[0], R.id.tv_yes);
            assertEquals("", text(question[1]));
        }
        // Answers on rows without detail rows stay as tapped.
        tap("是否孤儿", R.id.tv_yes);
        tap("是否低收入家庭", R.id.tv_no);
        assertEquals("是|否", text("是否孤儿") + "|" + text("是否低收入家庭"));
    }

    @Test
    public void saveStopsAtAnEmptyRowAndNothingIsSent() throws Exception {
        open();
        // On an empty form the two-parent rows show, so 父亲 is the first empty row reported, and
        // nothing is stored.
        save();
        assertEquals("父亲不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.surveys.isEmpty());
    }

    @Test
    public void savePostsTheTwoParentFormTheServerKeepsItAndItComesBack() throws Exception {
        server.surveys.put("2024001", survey("0"));
        open();
        tap("是否孤儿", R.id.tv_yes);
        // Tapping yes on 是否孤儿 makes sfge "1" in the saved body.
        save();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.vp.getCurrentItem());
        JSONObject saved = server.surveys.get("2024001");
        // The server keeps the survey's id 3 and the economy's id 4, because idOf reuses the ids
        // of the stored record.
        assertEquals("3|4|1", saved.getString("id") + "|" + saved.getJSONObject("userFamilyEconomy").getString("id") + "|" + saved.getString("sfge"));
        JSONArray members = saved.getJSONArray("userFamilyMemberList");
        // The saved members hold gXMTEXT and cyxm but no gXM, even the mother, who was loaded with
        // "2", so the two-parent save sends no gXM.
        assertEquals("父亲|王强|null|母亲|张兰|null", members.getJSONObject(0).getString("gXMTEXT") + "|" + members.getJSONObject(0).getString("cyxm")
                + "|" + members.getJSONObject(0).getString("gXM") + "|" + members.getJSONObject(1).getString("gXMTEXT")
                + "|" + members.getJSONObject(1).getString("cyxm") + "|" + members.getJSONObject(1).getString("gXM"));

        // Reopening reads the saved survey back into the rows.
        activity.finish();
        open();
        assertEquals("是|王强|张兰", text("是否孤儿") + "|" + text("父亲") + "|" + text("母亲"));
    }

    @Test
    public void aSaveTheServerRefusesIsNotShownAsSaved() throws Exception {
        open();
        // Only the page's reply handler is driven, under the save tag, with a 404 reply, and it
        // toasts a failed save.
        page(StuUserFragment2_2.class).OnResultData("添加家庭信息", "{\"httpCode\":\"404\"}");
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void membersWithoutARelationOrNoMembersLeaveTheRestOfTheSurveyLoaded() throws Exception {
        server.surveys.put("2024001", survey("0"));
        // The stored survey is the same object the server answers with, so editing it here changes
        // what the next load gets; here the father loses his gXMTEXT.
        server.surveys.get("2024001").getJSONArray("userFamilyMemberList").getJSONObject(0).remove("gXMTEXT");
        open();
        // The mother row and the rest of the survey still load, though the father matches no row.
        assertEquals("张兰|无", text("母亲") + "|" + text("其他"));
        // With no members at all, the other rows still load.
        server.surveys.get("2024001").getJSONArray("userFamilyMemberList").clear();
        activity.finish();
        open();
        assertEquals("无", text("其他"));
    }

    @Test
    public void resavingALoadedSingleParentSurveyKeepsTheMembersRelation() throws Exception {
        server.surveys.put("2024001", survey("1"));
        open();
        // Saving unchanged sends the single member with its gXMTEXT and gXM "2" kept, unlike the
        // two-parent save.
        save();
        JSONArray members = server.surveys.get("2024001").getJSONArray("userFamilyMemberList");
        assertEquals(1, members.size());
        assertEquals("母亲|2|张兰|13911112222|太原市第一中学", members.getJSONObject(0).getString("gXMTEXT") + "|" + members.getJSONObject(0).getString("gXM")
                + "|" + members.getJSONObject(0).getString("cyxm") + "|" + members.getJSONObject(0).getString("dH") + "|" + members.getJSONObject(0).getString("cYGZDW"));
        activity.finish();
        open();
        // The reloaded relation row shows the kept text.
        assertEquals("母亲", text("关系"));
    }
}
