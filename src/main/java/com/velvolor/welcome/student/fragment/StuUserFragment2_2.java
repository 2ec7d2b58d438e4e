/*
 * Shows and edits a student's family situation form: single-parent or parent contacts, family
 * economy figures and a set of yes/no hardship flags with their detail rows. initBaseData builds
 * every row into a BaseParTools bound to rvData, requests the saved record, and wires the click,
 * yes/no and save listeners through initMyEvent. OnResultData fills the rows from the first record
 * of the reply, onYNClick shows or hides rows that depend on a flag, and CommitData reads the rows
 * back into the JSON that the save button posts. The fields carry record ids, the disability
 * category and the chosen relation between loading, the two pickers and saving. Rows are looked up
 * by title, and titles used more than once (联系方式, 单位地址) also by the second key set through
 * setCenter_str.
 */
package com.velvolor.welcome.student.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.velvolor.bean.BaseParBean;
import com.velvolor.bean.BaseParEditBean;
import com.velvolor.fund.activity.FundApplySelectCanJiActivity;
import com.velvolor.referendum.teacher.activity.ReferendumSelectDataActivity;
import com.velvolor.tools.BaseDataFragment;
import com.velvolor.tools.BaseDataListFragment;
import com.velvolor.tools.BaseParShowAdapter;
import com.velvolor.tools.BaseParTools;
import com.velvolor.tools.BaseQuickAdapter2.BaseQuickAdapter2;
import com.velvolor.tools.LogUtil;
import com.velvolor.utils.Comm;
import com.velvolor.utils.SPUserInfo;
import com.velvolor.utils.StringUtil;
import com.velvolor.utils.ToastUtil;
import com.velvolor.welcome.student.activity.StuUserDataParActivity;
import com.velvolor.welcome.student.bean.StuUserFDataBean2;
import com.velvolor.welcome.student.bean.UserFamilyMemberListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StuUserFragment2_2 extends BaseDataListFragment {
    private String id="";
    /**
     * Disability category code. It is set when a record loads and by the category picker (request
     * 1213), and CommitData sends it as cjlb instead of reading a row.
     */
    private String cjlb="";
    /**
     * Display text for cjlb, sent as cjlbText. It is set at the same points as cjlb.
     */
    private String cjlbText="";
    private String createBy="";
    ArrayList<BaseParBean> mUIList = new ArrayList<>();
    ArrayList<BaseParEditBean> saveList=new ArrayList<>();
    /**
     * Relation code for the single-parent contact. The relation picker sets it, or the first
     * family member when a record loads.
     */
    private String gx_id;
    /**
     * Relation text that pairs with gx_id. CommitData uses it as the relation of the single
     * contact.
     */
    private String gx_str;
    /**
     * Created in initBaseData. onPause, OnResultData and every listener use it, so it must exist
     * before any of them runs.
     */
    BaseParTools baseParTools;
    /**
     * Id of the loaded record's economy sub-object. It is put into userFamilyEconomy only when
     * non-empty.
     */
    private String rsId;
    /**
     * Id of the loaded family record, sent as the top-level "id" only when non-empty. It starts as
     * "", so a save with no loaded record carries no id.
     */
    private String ftId = "";

    /**
     * 返回一个该类的实例
     */
    public static BaseDataFragment newInstance(int key) {
        // The int key is stored as a string under "typeId", so 3 is stored as "3".
        Bundle bundle = new Bundle();
        BaseDataFragment fragment = new StuUserFragment2_2();
        bundle.putString("typeId", key + "");
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public Activity getmActivity() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }
    @Override
    public String TAG() {
        // Passed as the request tag to OKHttpPut and OKHttpPost.
        return "StuUserFragment2";
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Row values are handed to saveData each time the fragment pauses, so edits are kept when
        // the user leaves the page.
        baseParTools.saveData();
    }
    @Override
    public void refresh() {
    }
    @Override
    public void loadmore() {
    }
    @Override
    public void OnResultData(String InterfaceName, String res) {
        // The Gson instance is used only to parse the family-situation reply.
        Gson gson = new Gson();
        // After a save whose reply's httpCode is "200", the host pager moves to page index 2. A host
        // other than StuUserDataParActivity throws, and the catch swallows it after the toast has shown.
        if ("添加家庭信息".equals(InterfaceName)) {
            // A reply that is not valid JSON throws here, lands in the catch, and shows no toast.
            try {
                // optString returns "" when httpCode is absent, so a reply without it shows the
                // failure toast.
                if ("200".equals(new JSONObject(res).optString("httpCode"))) {
                    ToastUtil.showShort(mContext, "保存成功");
                    (( StuUserDataParActivity ) getActivity()).vp.setCurrentItem(2);
                } else {
                    ToastUtil.showShort(mContext, "保存失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ("获取家庭情况"
                .equals(InterfaceName)) {
            StuUserFDataBean2 dataBean = gson.fromJson(res, StuUserFDataBean2.class);
            try {
                // Only the first record is read. An empty data list leaves the form as
                // initBaseData set it. A null list throws and is swallowed by the catch.
                if (dataBean.getData().size() > 0) {
                    // Kept so that CommitData sends it as the top-level id and the save is tied to
                    // this record.
                    ftId = dataBean.getData().get(0).getId();
                    baseParTools.setContent("家庭主要收入来源类型", dataBean.getData().get(0).getUserFamilyEconomy().getJtzysrly());
                    baseParTools.setContent("赡养人口数", dataBean.getData().get(0).getUserFamilyEconomy().getSyrk());
                    baseParTools.setContent("家庭人口数", dataBean.getData().get(0).getUserFamilyEconomy().getJtrk());
                    baseParTools.setContent("劳动力人口数", dataBean.getData().get(0).getUserFamilyEconomy().getLdlrk());
                    // The economy sub-object's id, sent back inside userFamilyEconomy.
                    rsId = dataBean.getData().get(0).getUserFamilyEconomy().getId();
                    baseParTools.setYNData("是否建档立卡贫困家庭", dataBean.getData().get(0).getSfjdlkdpkh());
                    baseParTools.setYNData("是否农村五保户", dataBean.getData().get(0).getSfwbh());
                    baseParTools.setYNData("是否低保", dataBean.getData().get(0).getSfdb());
                    baseParTools.setYNData("是否农村低保户", dataBean.getData().get(0).getSfncdbh());
                    baseParTools.setYNData("是否农村特困供养", dataBean.getData().get(0).getSfnctkgy());
                    baseParTools.setYNData("是否孤儿", dataBean.getData().get(0).getSfge());
                    baseParTools.setYNData("是否军烈属或优抚子女", dataBean.getData().get(0).getSfjlshyfzn());
                    baseParTools.setYNData("本人是否残疾", dataBean.getData().get(0).getSfcj());
                    baseParTools.setContent("本人残疾类别", dataBean.getData().get(0).getCjlbText());
                    cjlb = dataBean.getData().get(0).getCjlb();
                    // Only "0" hides the category row here. "1" or any other value leaves its
                    // visibility as it was.
                    if("0".equals(dataBean.getData().get(0).getSfcj())) {
                        baseParTools.hidItem("本人残疾类别");
                    }
                    baseParTools.setYNData("家庭是否遭受自然灾害", dataBean.getData().get(0).getJtsfzszrzh());
                    baseParTools.setContent("自然灾害具体情况描述", dataBean.getData().get(0).getZrzhjtqkms());
                    if("0".equals(dataBean.getData().get(0).getJtsfzszrzh())) {
                        baseParTools.hidItem("自然灾害具体情况描述");
                    }
                    baseParTools.setYNData("家庭是否遭受突发意外事件", dataBean.getData().get(0).getJtsfzstrywsj());
                    // The row is hidden before its text is set at the next step, so the
                    // description is still loaded and reappears if the user switches the flag to
                    // "1".
                    if("0".equals(dataBean.getData().get(0).getJtsfzstrywsj())) {
                        baseParTools.hidItem("突发意外事件具体描述");
                    }
                    baseParTools.setContent("突发意外事件具体描述", dataBean.getData().get(0).getTfyyssjtms());
                    baseParTools.setContent("家庭成员失业人数", dataBean.getData().get(0).getJtcysyrs());
                    baseParTools.setYNData("是否单亲家庭子女", dataBean.getData().get(0).getSfdqjtzn());
                    // Keep this visibility switch the same as the single-parent branch in onYNClick()
                    // and the startup state in initBaseData. Only "1" or "0" changes visibility,
                    // so any other value leaves the rows as they were.
                    if ("1".equals(dataBean.getData().get(0).getSfdqjtzn())) {
                        baseParTools.hidItem("母亲");
                        baseParTools.hidItem("父亲");
                        baseParTools.hidItem("联系方式","母亲联系方式");
                        baseParTools.hidItem("联系方式","父亲联系方式");
                        baseParTools.hidItem("单位地址","父亲单位地址");
                        baseParTools.hidItem("单位地址","母亲单位地址");


                        baseParTools.showItem("单位地址", "", "单亲单位地址");
                        baseParTools.showItem("联系方式", "", "单亲联系方式");
                        baseParTools.showItem("姓名", "");
                        baseParTools.showItem("关系", "");

                    } else if ("0".equals(dataBean.getData().get(0).getSfdqjtzn())) {
                        baseParTools.showItem("母亲", "");
                        baseParTools.showItem("父亲", "");
                        baseParTools.showItem("联系方式", "", "母亲联系方式");
                        baseParTools.showItem("联系方式", "", "父亲联系方式");
                        baseParTools.showItem("单位地址", "", "父亲单位地址");
                        baseParTools.showItem("单位地址", "", "母亲单位地址");

                        baseParTools.hidItem("单位地址", "单亲单位地址");
                        baseParTools.hidItem("联系方式", "单亲联系方式");
                        baseParTools.hidItem("姓名");
                        baseParTools.hidItem("关系");


                    }
                    // Shared rows take the first member whatever its relation. An empty member
                    // list leaves them as they are.
                    if (!dataBean.getData().get(0).getUserFamilyMemberList().isEmpty()) {
                        baseParTools.setContent("关系", dataBean.getData().get(0).getUserFamilyMemberList().get(0).getGXMTEXT());
                        gx_str = dataBean.getData().get(0).getUserFamilyMemberList().get(0).getGXMTEXT();
                        gx_id = dataBean.getData().get(0).getUserFamilyMemberList().get(0).getGXM();
                        baseParTools.setContent("姓名", dataBean.getData().get(0).getUserFamilyMemberList().get(0).getCyxm());
                        baseParTools.setContent("联系方式", dataBean.getData().get(0).getUserFamilyMemberList().get(0).getDh(), "单亲联系方式");
                        baseParTools.setContent("单位地址", dataBean.getData().get(0).getUserFamilyMemberList().get(0).getCygzdw(), "单亲单位地址");
                    }
                    // Every member is checked. A member whose relation text is 父亲 or 母亲 fills that
                    // parent's three rows, and if two members share a relation the later one wins.
                    // With [父亲 A, 母亲 B], the shared rows get A as the first member, the father
                    // rows get A and the mother rows get B.
                    for (int i = 0; i < dataBean.getData().get(0).getUserFamilyMemberList().size(); i++) {
                        if ("父亲".equals(dataBean.getData().get(0).getUserFamilyMemberList().get(i).getGXMTEXT())) {
                            baseParTools.setContent("父亲", dataBean.getData().get(0).getUserFamilyMemberList().get(i).getCyxm());
                            baseParTools.setContent("联系方式", dataBean.getData().get(0).getUserFamilyMemberList().get(i).getDh(), "父亲联系方式");
                            baseParTools.setContent("单位地址", dataBean.getData().get(0).getUserFamilyMemberList().get(i).getCygzdw(), "父亲单位地址");
                        }
                        if ("母亲".equals(dataBean.getData().get(0).getUserFamilyMemberList().get(i).getGXMTEXT())) {
                            baseParTools.setContent("母亲", dataBean.getData().get(0).getUserFamilyMemberList().get(i).getCyxm());
                            baseParTools.setContent("联系方式", dataBean.getData().get(0).getUserFamilyMemberList().get(i).getDh(), "母亲联系方式");
                            baseParTools.setContent("单位地址", dataBean.getData().get(0).getUserFamilyMemberList().get(i).getCygzdw(), "母亲单位地址");
                        }
                    }

                    baseParTools.setYNData("是否残疾人子女", dataBean.getData().get(0).getSfcjrzn());
                    baseParTools.setYNData("是否父母丧失劳动能力", dataBean.getData().get(0).getSffmssldl());
                    baseParTools.setYNData("是否家中有大病患者", dataBean.getData().get(0).getJzsfydbhz());
                    baseParTools.setYNData("是否低收入家庭", dataBean.getData().get(0).getSfdsrjt());
                    // showData runs here and again after the last four content rows, so both
                    // groups of values appear.
                    baseParTools.showData();
                    baseParTools.setContent("家庭人均年收入", dataBean.getData().get(0).getJtrjnsr());
                    baseParTools.setContent("家庭欠债金额", dataBean.getData().get(0).getJtqzje());
                    baseParTools.setContent("家庭欠债原因", dataBean.getData().get(0).getJtqzyy());
                    baseParTools.setContent("其他", dataBean.getData().get(0).getQtxx());
                    baseParTools.showData();
                    // id, cjlbText and cjlb come from the record, so a save without using the
                    // category picker sends the loaded category back unchanged.
                    id = dataBean.getData().get(0).getId();
                    cjlbText = dataBean.getData().get(0).getCjlbText();
                    cjlb = dataBean.getData().get(0).getCjlb();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void initBaseData() {
        // The request goes out first. Its reply is handled in OnResultData, which writes into the
        // rows added below.
        getQuerySysSurveyList();
        tvCommit.setVisibility(View.VISIBLE);
        // Load-more is off because the list is a fixed form, which is why loadmore is empty.
        srlData.setEnableLoadmore(false);
        // The tools are bound to rvData, and rows then appear in the order they are added below.
        baseParTools = new BaseParTools(getActivity());
        baseParTools.initBaseParTools(rvData);

        // The single-parent flag row starts the 联系人 section. Its content starts as "0", which
        // matches the two-parent layout set at the end of this method.
        BaseParBean baseParBeanContact=new BaseParBean("是否单亲家庭子女","","",1,1,0, 1, 3,1,"1");
        baseParBeanContact.setTopTitle("联系人");
        baseParBeanContact.setContent("0");

        baseParTools.addItem(baseParBeanContact);
        baseParTools.addItem(new BaseParBean("姓名","","",1,0,0, 1, 0,1,true,"请输入姓名"));

        baseParTools.addItem(new BaseParBean("关系","","",1,1,0, 1, 0,1));
        // The three 联系方式 rows share one title. setCenter_str gives each one its own second key,
        // and hidItem, showItem, getContent and setContent take that key as a second argument to
        // choose the row.
        BaseParBean baseParBeanPhone=new BaseParBean("联系方式","","",1,0,0, 1, 0,0,true,"请输入联系方式",2);
        baseParBeanPhone.setCenter_str("单亲联系方式");
        baseParTools.addItem(baseParBeanPhone);

        // The 单位地址 rows are told apart by their second key in the same way as the 联系方式 rows.
        BaseParBean baseParBeanAdrr=new BaseParBean("单位地址","","",0,0,0, 1, 0,0,true,"请输入单位地址");
        baseParBeanAdrr.setCenter_str("单亲单位地址");
        baseParTools.addItem(baseParBeanAdrr);


        baseParTools.addItem(new BaseParBean("父亲","","", 1,0, 0,1, 0, 1, true, "请输入姓名"));
        BaseParBean baseParBeanPhone1=new BaseParBean("联系方式","","",1,0,0, 1, 0,0,true,"请输入联系方式",2);
        baseParBeanPhone1.setCenter_str("父亲联系方式");
        baseParTools.addItem(baseParBeanPhone1);


        BaseParBean baseParBeanAdrr1=new BaseParBean("单位地址","","",0,0,0, 1, 0,0,true,"请输入单位地址");
        baseParBeanAdrr1.setCenter_str("父亲单位地址");
        baseParTools.addItem(baseParBeanAdrr1);

        baseParTools.addItem(new BaseParBean("母亲","","",1,0, 0,1, 0, 1, true, "请输入姓名"));
        BaseParBean baseParBeanPhone2=new BaseParBean("联系方式","","",1,0,0, 1, 0,0,true,"请输入联系方式",2);
        baseParBeanPhone2.setCenter_str("母亲联系方式");
        baseParTools.addItem(baseParBeanPhone2);

        BaseParBean baseParBeanAdrr2=new BaseParBean("单位地址","","",0,0,0, 1, 0,0,true,"请输入单位地址");
        baseParBeanAdrr2.setCenter_str("母亲单位地址");
        baseParTools.addItem(baseParBeanAdrr2);


        // Starts the 家庭经济情况信息 section. Its four rows are sent inside userFamilyEconomy.
        BaseParBean baseParBeanEconomy=new BaseParBean("家庭主要收入来源类型","","",1,0,0, 1, 3,1,true,"请输入");
        baseParBeanEconomy.setTopTitle("家庭经济情况信息");
        baseParTools.addItem(baseParBeanEconomy);
        baseParTools.addItem(new BaseParBean("赡养人口数","","", 1,0, 0,1, 0, 1, true, "请输入",2));
        baseParTools.addItem(new BaseParBean("家庭人口数","","", 1,0, 0,1, 0, 1, true, "请输入",2));
        baseParTools.addItem(new BaseParBean("劳动力人口数","","", 1,0, 0,1, 0, 1, true, "请输入",2));


        baseParTools.addItem(new BaseParBean("是否建档立卡贫困家庭","","", 1,1, 0,1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("是否农村五保户","","", 1,1, 0,1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("是否低保","","", 1,1, 0,1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("是否农村低保户","","", 1,1, 0,1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("是否农村特困供养","","", 1,1, 0,1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("是否孤儿","","", 1,1, 0,1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("是否军烈属或优抚子女","","", 1,1, 0,1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("本人是否残疾","","", 1,1, 0,1, 0, 1, "1"));
        // This row is filled through the disability picker opened in onUIItemClick, not by typing.
        baseParTools.addItem(new BaseParBean("本人残疾类别","","", 0,1, 0,1, 0, 1));
        baseParTools.addItem(new BaseParBean("家庭是否遭受自然灾害","","", 1,1, 0,1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("自然灾害具体情况描述","", "请输入描述信息", 0,0, 1, 0, 0, 1));
        baseParTools.addItem(new BaseParBean("家庭是否遭受突发意外事件","","", 0,1, 0,1, 0, 1,"1"));
        baseParTools.addItem(new BaseParBean("突发意外事件具体描述","", "请输入描述信息", 0,0, 1, 0, 0, 1));
        baseParTools.addItem(new BaseParBean("家庭成员失业人数","","", 1,0, 0,1, 0, 1, true, "请输入",2));

        baseParTools.addItem(new BaseParBean("是否残疾人子女", "","", 1,1, 0,1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("是否父母丧失劳动能力", "","", 1,1, 0,1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("是否家中有大病患者", "","", 1,1, 0,1, 0, 1,"1"));
        baseParTools.addItem(new BaseParBean("是否低收入家庭", "","", 1,1, 0,1, 0, 1, "1"));

        baseParTools.addItem(new BaseParBean("家庭人均年收入","","", 1,0, 0,1, 0, 1, true, "请输入",2));
        baseParTools.addItem(new BaseParBean("家庭欠债金额","","", 1,0, 0,1, 0, 1, true, "请输入",2));
        baseParTools.addItem(new BaseParBean("家庭欠债原因","", "请输入描述信息", 1,0, 1, 0, 0, 1));
        baseParTools.addItem(new BaseParBean("其他","", "请输入描述信息", 1,0, 1, 0, 0, 1));


        // The opening layout shows the father and mother rows and hides the single-parent rows, in
        // the same way as the "0" branch in onYNClick.
        baseParTools.showItem("母亲", "");
        baseParTools.showItem("父亲", "");
        baseParTools.showItem("联系方式", "", "母亲联系方式");
        baseParTools.showItem("联系方式", "", "父亲联系方式");
        baseParTools.showItem("单位地址", "", "父亲单位地址");
        baseParTools.showItem("单位地址", "", "母亲单位地址");

        baseParTools.hidItem("单位地址","单亲单位地址");
        baseParTools.hidItem("联系方式","单亲联系方式");
        baseParTools.hidItem("姓名");
        baseParTools.hidItem("关系");

        tvCommit.setText("保存");
        // Listeners are attached last because they need the adapter built from the rows above.
        initMyEvent();
    }
    /**
     * 获取家庭情况
     */
    private void getQuerySysSurveyList() {
        // The body is {"userId": <current user id>}. The label 获取家庭情况 sends the reply to the
        // matching branch of OnResultData.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SPUserInfo.getInstance(mContext).getUserId());
        OKHttpPut(mContext, TAG(), "获取家庭情况", Comm.QuerySysSurveyList, JSON.toJSONString(map));
    }
    public void initMyEvent() {
        // mContext is set to the host activity before the pickers and requests below use it.
        mContext = getActivity();
        if (baseParTools.getAdapter() != null) {
            baseParTools.getAdapter().setOnUIItemClickListener(new BaseParShowAdapter.OnUIItemClickListener() {
                @Override
                public void onUIItemClick(BaseQuickAdapter2 adapter, View view, int position, String title) {
                    // Opens the relation selector with request code 0x04c2. onActivityResult
                    // checks both that code and the returned typeCode 关系.
                    if (title.equals("关系")) {
                        Intent intent = new Intent(mContext, ReferendumSelectDataActivity.class);
                        intent.putExtra("title", "选择关系");
                        intent.putExtra("typeCode", "关系");
                        intent.putExtra("type_code", 0);
                        intent.putExtra("class",StuUserDataParActivity.class);

                        startActivityForResult(intent, 0x04c2);
                    }
                    // Opens the disability category picker with type "10" and request 1213.
                    // onActivityResult only accepts a result whose type is also "10".
                    if (title.equals("本人残疾类别")) {
                        Intent intent2 = new Intent(mContext, FundApplySelectCanJiActivity.class);//残疾
                        intent2.putExtra("type", "10");
                        intent2.putExtra("name", "残疾类别");
                        startActivityForResult(intent2, 1213);

                    }

                }
            });
        }

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存按钮
                ArrayList<String> mAr=new ArrayList<String>();
                // These four titles are passed to isHavaNotData, and the post below is sent only
                // when that call returns false.
                mAr.add("本人残疾类别");
                mAr.add("单位地址");
                mAr.add("自然灾害具体情况描述");
                mAr.add("突发意外事件具体描述");
                if(!baseParTools.isHavaNotData(mAr)) {
                    // The label 添加家庭信息 sends the save reply to the toast and page-change branch of
                    // OnResultData.
                    OKHttpPost(mContext, TAG(), "添加家庭信息", Comm.UpdateSysSurveyByParam, CommitData());
                }
            }
        });
        // Each yes/no tap passes its row title and the chosen code to onYNClick.
        baseParTools.getAdapter().setOnUIItemYNClickListener(new BaseParShowAdapter.OnUIItemYNClickListener() {
            @Override
            public void onUIItemYNClick(String title,String selectTypeCode) {
                LogUtil.i("是否选择监听", title+"；"+selectTypeCode);
                onYNClick(title,selectTypeCode);
            }
        });
    }
    /**
     * Each case writes the code back only when it is "1" or "0", and any other code changes
     * nothing. The single-parent, disability, natural disaster and accident flags also show or
     * hide the rows that depend on them. A title with no case is ignored.
     */
    private  void onYNClick(String title,String selectTypeCode){
        switch (title){
            case "是否孤儿":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否孤儿",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否孤儿",selectTypeCode);
                }
                break;
            case "是否农村五保户":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否农村五保户",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否农村五保户",selectTypeCode);
                }
                break;
            case "是否农村低保户":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否农村低保户",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否农村低保户",selectTypeCode);
                }
                break;
            case "是否建档立卡贫困家庭":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否建档立卡贫困家庭",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否建档立卡贫困家庭",selectTypeCode);
                }
                break;
            case "是否农村特困供养":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否农村特困供养",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否农村特困供养",selectTypeCode);
                }
                break;
            case "是否低保":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否低保",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否低保",selectTypeCode);
                }
                break;
            case "是否单亲家庭子女":
                // "1" hides the father and mother rows and shows the single-parent name, relation,
                // phone and address rows. "0" reverses this, and the same swap is done on load in
                // OnResultData.
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否单亲家庭子女",selectTypeCode);
                    baseParTools.hidItem("母亲");
                    baseParTools.hidItem("父亲");
                    baseParTools.hidItem("联系方式","母亲联系方式");
                    baseParTools.hidItem("联系方式","父亲联系方式");
                    baseParTools.hidItem("单位地址","父亲单位地址");
                    baseParTools.hidItem("单位地址","母亲单位地址");


                    baseParTools.showItem("单位地址", "", "单亲单位地址");
                    baseParTools.showItem("联系方式", "", "单亲联系方式");
                    baseParTools.showItem("姓名", "");
                    baseParTools.showItem("关系", "");
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否单亲家庭子女",selectTypeCode);
                    baseParTools.showItem("母亲", "");
                    baseParTools.showItem("父亲", "");
                    baseParTools.showItem("联系方式", "", "母亲联系方式");
                    baseParTools.showItem("联系方式", "", "父亲联系方式");
                    baseParTools.showItem("单位地址", "", "父亲单位地址");
                    baseParTools.showItem("单位地址", "", "母亲单位地址");


                    baseParTools.hidItem("单位地址","单亲单位地址");
                    baseParTools.hidItem("联系方式","单亲联系方式");
                    baseParTools.hidItem("姓名");
                    baseParTools.hidItem("关系");
                }
                break;
            case "是否残疾人子女":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否残疾人子女",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否残疾人子女",selectTypeCode);
                }
                break;
            case "是否父母丧失劳动能力":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否父母丧失劳动能力",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否父母丧失劳动能力",selectTypeCode);
                }
                break;
            case "是否家中有大病患者":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否家中有大病患者",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否家中有大病患者",selectTypeCode);
                }
                break;
            case "是否军烈属或优抚子女":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否军烈属或优抚子女",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否军烈属或优抚子女",selectTypeCode);
                }
                break;
            // The category row is visible only while the flag is "1". Its value stays in cjlb
            // either way and is still sent.
            case "本人是否残疾":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("本人是否残疾",selectTypeCode);
                    baseParTools.showItem("本人残疾类别", "");
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("本人是否残疾",selectTypeCode);
                    baseParTools.hidItem("本人残疾类别");
                }
                break;
            case "家庭是否遭受自然灾害":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("家庭是否遭受自然灾害",selectTypeCode);
                    baseParTools.showItem("自然灾害具体情况描述", "");
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("家庭是否遭受自然灾害",selectTypeCode);
                    baseParTools.hidItem("自然灾害具体情况描述");
                }
                break;
            case "家庭是否遭受突发意外事件":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("家庭是否遭受突发意外事件",selectTypeCode);
                    baseParTools.showItem("突发意外事件具体描述", "");
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("家庭是否遭受突发意外事件",selectTypeCode);
                    baseParTools.hidItem("突发意外事件具体描述");
                }
                break;
            case "是否低收入家庭":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否低收入家庭",selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否低收入家庭",selectTypeCode);
                }
                break;
        }

    }

    private String CommitData() {
        Map<String, Object> map = new HashMap<>();
        ArrayList<UserFamilyMemberListBean> list = new ArrayList<>();
        // Which member entries are built depends on the flag row's content. "1" gives one entry,
        // "0" gives two, and any other value, such as "", gives an empty list.
        if(baseParTools.getContent("是否单亲家庭子女").equals("1")){
            // gx_str and gx_id are set by the relation picker, or from the first member when a saved
            // record is loaded, together with the 关系 row text.
            list.add(new UserFamilyMemberListBean(gx_str, gx_id, baseParTools.getContent("姓名"),
                    baseParTools.getContent("联系方式", "单亲联系方式"), SPUserInfo.getInstance(getmActivity()).getUserId(), baseParTools.getContent("单位地址", "单亲单位地址")));
        }else if(baseParTools.getContent("是否单亲家庭子女").equals("0")){
            // The parent entries carry their relation only as text, with a null relation code,
            // unlike the single-parent entry.
            list.add(new UserFamilyMemberListBean("父亲", null, baseParTools.getContent("父亲"),
                    baseParTools.getContent("联系方式", "父亲联系方式"), SPUserInfo.getInstance(getmActivity()).getUserId(), baseParTools.getContent("单位地址", "父亲单位地址")));
            list.add(new UserFamilyMemberListBean("母亲", null, baseParTools.getContent("母亲"),
                    baseParTools.getContent("联系方式", "母亲联系方式"), SPUserInfo.getInstance(getmActivity()).getUserId(), baseParTools.getContent("单位地址", "母亲单位地址")));
        }
        map.put("userFamilyMemberList", list);
        Map<String, Object> maps2 = new HashMap<>();
        // Keys in userFamilyEconomy are upper case, while the top-level keys below are lower case.
        maps2.put("JTRK", baseParTools.getContent("家庭人口数"));
        maps2.put("SYRK", baseParTools.getContent("赡养人口数"));
        if (!StringUtil.isEmpty(rsId))
            maps2.put("id", rsId);
        maps2.put("LDLRK", baseParTools.getContent("劳动力人口数"));
        maps2.put("JTZYSRLY", baseParTools.getContent("家庭主要收入来源类型"));
        map.put("userFamilyEconomy", maps2);
        map.put("userId", SPUserInfo.getInstance(getActivity()).getUserId());
        map.put("sfwbh", baseParTools.getContent("是否农村五保户"));
        map.put("sfdb", baseParTools.getContent("是否低保"));
        if (!StringUtil.isEmpty(ftId))
            map.put("id",ftId);

        map.put("sfge", baseParTools.getContent("是否孤儿"));
        map.put("sfdqjtzn", baseParTools.getContent("是否单亲家庭子女"));
        map.put("sfcjrzn", baseParTools.getContent("是否残疾人子女"));
        map.put("sfcj", baseParTools.getContent("本人是否残疾"));
        // The disability category comes from the fields, not from the row, so the code and its
        // text are sent as a pair.
        map.put("cjlb", cjlb);
        map.put("cjlbText", cjlbText);
        map.put("sffmssldl", baseParTools.getContent("是否父母丧失劳动能力"));
        map.put("jzsfydbhz", baseParTools.getContent("是否家中有大病患者"));
        map.put("sfjdlkdpkh", baseParTools.getContent("是否建档立卡贫困家庭"));
        map.put("sfdsrjt", baseParTools.getContent("是否低收入家庭"));
        map.put("sfjlshyfzn", baseParTools.getContent("是否军烈属或优抚子女"));
        map.put("jtsfzstrywsj", baseParTools.getContent("家庭是否遭受突发意外事件"));
        map.put("jtsfzszrzh", baseParTools.getContent("家庭是否遭受自然灾害"));
        map.put("sfncdbh", baseParTools.getContent("是否农村低保户"));
        map.put("sfnctkgy", baseParTools.getContent("是否农村特困供养"));
        map.put("jtrjnsr", baseParTools.getContent("家庭人均年收入"));
        map.put("jtqzje", baseParTools.getContent("家庭欠债金额"));
        map.put("jtcysyrs", baseParTools.getContent("家庭成员失业人数"));
        map.put("jtqzyy", baseParTools.getContent("家庭欠债原因"));
        map.put("zrzhjtqkms", baseParTools.getContent("自然灾害具体情况描述"));
        map.put("tfyyssjtms", baseParTools.getContent("突发意外事件具体描述"));
        map.put("qtxx", baseParTools.getContent("其他"));
        // createBy is set to the current user id, the same value as userId.
        map.put("createBy", SPUserInfo.getInstance(getActivity()).getUserId());

        // The map, including the nested member list and economy map, is turned into the JSON body
        // of the save post.
        return JSON.toJSONString(map);
    }
    //获取data类型的返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with data and request 0x04c2 are read here. The typeCode must also be 关系.
        if (data != null && requestCode == 0x04c2) {
            if ("关系".equals(data.getExtras().getString("typeCode"))) {
                LogUtil.i("关系选择返回;" + data.getExtras().getString("name"));
                // Appending "" turns a missing extra into the text "null", so a result without
                // "id" leaves gx_id as "null".
                baseParTools.setContent("关系", data.getExtras().getString("name")+"");
                gx_str=data.getExtras().getString("name")+"";
                gx_id=data.getExtras().getString("id")+"";
                baseParTools.showData();
            }
        }
        try {
            // No null check here, so a picker that returns no data throws inside the try and the
            // catch swallows it.
            if(requestCode == 1213){
                String type= data.getExtras().getString("type");
                switch (type) {
                    // Only type "10" updates the category. Any other type still reaches showData
                    // and changes nothing else.
                    case "10":
                        baseParTools.setContent("本人残疾类别",  data.getExtras().getString("name"));
                        cjlbText = data.getExtras().getString("name");
                        cjlb = data.getExtras().getString("id");
                        break;
                }
                baseParTools.showData();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
