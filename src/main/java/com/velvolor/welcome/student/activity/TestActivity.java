/*
 * Builds a long data-entry form of family contacts and household economic questions inside one
 * RecyclerView, by overriding the hooks of BaseDataActivity. The layout and title come from the
 * simple overrides. initBaseEvent then sets up the list, binds a BaseParTools helper to it, and
 * adds every BaseParBean item in sequence. Finally it shows or hides items by title, and
 * optionally by center string, so the form opens with the father and mother entries visible and
 * the single-parent entries hidden.
 */
package com.velvolor.welcome.student.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvolor.School_TYXY.R;
import com.velvolor.bean.BaseParBean;
import com.velvolor.tools.BaseDataActivity;
import com.velvolor.tools.BaseParTools;
import com.velvolor.utils.ClearEditText;

public class TestActivity extends BaseDataActivity {

    /**
     * Created and bound in initBaseEvent. It stays null until then, so nothing may call it
     * earlier.
     */
    BaseParTools baseParTools;

    @BindView(R.id.left_btn)
    RelativeLayout leftBtn;
    @BindView(R.id.rl_left_icon)
    RelativeLayout rlLeftIcon;
    @BindView(R.id.left_icon)
    TextView leftIcon;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    RelativeLayout rightBtn;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_bline)
    View titleBline;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.searchET)
    ClearEditText searchET;
    @BindView(R.id.right_search_icon)
    ImageView rightSearchIcon;
    @BindView(R.id.right_search_btn)
    RelativeLayout rightSearchBtn;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @Override
    protected int setBaseLayoutContent(Bundle savedInstanceStat) {
        return R.layout.activity_listdata_test;
    }

    @Override
    protected Activity activity() {
        return this;
    }

    @Override
    protected String getTAG() {
        return "TestActivity";
    }

    @Override
    protected void initBaseView() {
        // Sets the inherited titleName field to the label "测试" (test). No other view setup happens
        // here.
        titleName = "测试";
    }

    @Override
    protected void initBaseEvent() {

        rvData.setHasFixedSize(false);
        // Vertical linear layout tied to this activity. Nested scrolling is turned off on the next
        // line.
        rvData.setLayoutManager(new LinearLayoutManager(activity()));
        rvData.setNestedScrollingEnabled(false);

        // The helper is bound to rvData before any item is added. Every later addItem, showItem
        // and hidItem call goes through this one instance.
        baseParTools=new BaseParTools(this);
        baseParTools.initBaseParTools(rvData);


        // Opens the contact section. The "联系人" (contact) top title and the preset content "0" are
        // set on this first item before it is added.
        BaseParBean baseParBeanContact=new BaseParBean("是否单亲家庭子女","","",1,1,0,1,3,1,"1");
        baseParBeanContact.setTopTitle("联系人");
        baseParBeanContact.setContent("0");
        baseParTools.addItem(baseParBeanContact);
        baseParTools.addItem(new BaseParBean("姓名","","",1,0,0,1,0,1,true,"请输入姓名"));
        baseParTools.addItem(new BaseParBean("关系","","",1,1,0,1,0,1));


        // The three items titled "联系方式" (contact info) are built with identical arguments. The tag
        // passed to setCenter_str is the only thing that tells them apart in the later showItem
        // and hidItem calls.
        BaseParBean baseParBeanPhone=new BaseParBean("联系方式","","",1,0,0,1,0,0,true,"请输入联系方式",2);
        baseParBeanPhone.setCenter_str("单亲联系方式");
        baseParTools.addItem(baseParBeanPhone);

        BaseParBean baseParBeanAdrr=new BaseParBean("单位地址","","",0,0,0,1,0,0,true,"请输入单位地址");
        baseParBeanAdrr.setCenter_str("单亲单位地址");
        baseParTools.addItem(baseParBeanAdrr);


        // The father block, then the mother block, repeat the single-parent pattern: a name item,
        // then a contact item and an address item, each tagged with its own center string.
        baseParTools.addItem(new BaseParBean("父亲","","",1,0,0,1,0,1,true,"请输入姓名"));
        BaseParBean baseParBeanPhone1=new BaseParBean("联系方式","","",1,0,0,1,0,0,true,"请输入联系方式",2);
        baseParBeanPhone1.setCenter_str("父亲联系方式");
        baseParTools.addItem(baseParBeanPhone1);
        BaseParBean baseParBeanAdrr1=new BaseParBean("单位地址","","",0,0,0,1,0,0,true,"请输入单位地址");
        baseParBeanAdrr1.setCenter_str("父亲单位地址");
        baseParTools.addItem(baseParBeanAdrr1);

        baseParTools.addItem(new BaseParBean("母亲","","",1,0,0,1,0,1,true,"请输入姓名"));
        BaseParBean baseParBeanPhone2=new BaseParBean("联系方式","","",1,0,0,1,0,0,true,"请输入联系方式",2);
        baseParBeanPhone2.setCenter_str("母亲联系方式");
        baseParTools.addItem(baseParBeanPhone2);
        BaseParBean baseParBeanAdrr2=new BaseParBean("单位地址","","",0,0,0,1,0,0,true,"请输入单位地址");
        baseParBeanAdrr2.setCenter_str("母亲单位地址");
        baseParTools.addItem(baseParBeanAdrr2);



        // Starts the second section. Its "家庭经济情况信息" (household economic information) top title is
        // attached to this first economic item.
        BaseParBean baseParBeanEconomy=new BaseParBean("家庭主要收入来源类型","","",1,0,0,1,3,1,true,"请输入");
        baseParBeanEconomy.setTopTitle("家庭经济情况信息");
        baseParTools.addItem(baseParBeanEconomy);
        baseParTools.addItem(new BaseParBean("赡养人口数","","",1,0,0,1,0,1,true,"请输入",2));
        baseParTools.addItem(new BaseParBean("家庭人口数","","",1,0,0,1,0,1,true,"请输入",2));
        baseParTools.addItem(new BaseParBean("劳动力人口数","","",1,0,0,1,0,1,true,"请输入",2));
        baseParTools.addItem(new BaseParBean("是否建档立卡贫困家庭","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("是否农村五保户","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("是否低保","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("是否农村低保户","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("是否农村特困供养","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("是否孤儿","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("是否军烈属或优抚子女","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("本人是否残疾","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("本人残疾类别","","",0,1,0,1,0,1));
        baseParTools.addItem(new BaseParBean("家庭是否遭受自然灾害","","",1,1,0,1,0,1,"1"));
        // Free-text description items pass the placeholder "请输入描述信息" (enter description) as the
        // third string argument. Other items pass their hint as a later argument instead.
        baseParTools.addItem(new BaseParBean("自然灾害具体情况描述","","请输入描述信息",0,0,1,0,0,1));
        baseParTools.addItem(new BaseParBean("家庭是否遭受突发意外事件","","",0,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("突发意外事件具体描述","","请输入描述信息",0,0,1,0,0,1));
        baseParTools.addItem(new BaseParBean("家庭成员失业人数","","",1,0,0,1,0,1,true,"请输入",2));
        baseParTools.addItem(new BaseParBean("是否残疾人子女","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("是否父母丧失劳动能力","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("是否家中有大病患者","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("是否低收入家庭","","",1,1,0,1,0,1,"1"));
        baseParTools.addItem(new BaseParBean("家庭人均年收入","","",1,0,0,1,0,1,true,"请输入",2));
        baseParTools.addItem(new BaseParBean("家庭欠债金额","","",1,0,0,1,0,1,true,"请输入",2));
        baseParTools.addItem(new BaseParBean("家庭欠债原因","","请输入描述信息",1,0,1,0,0,1));
        baseParTools.addItem(new BaseParBean("其他","","请输入描述信息",1,0,1,0,0,1));

        // initial state: parents' entries shown, single-parent contact entries hidden
        baseParTools.showItem("母亲","");
        // Two-argument calls target titles that occur only once. The three-argument calls that
        // follow add the center string so that one of several same-titled items is chosen.
        baseParTools.showItem("父亲","");
        baseParTools.showItem("联系方式","","母亲联系方式");
        baseParTools.showItem("联系方式","","父亲联系方式");
        baseParTools.showItem("单位地址","","父亲单位地址");
        baseParTools.showItem("单位地址","","母亲单位地址");

        // hidItem takes the center string as its second argument. "姓名" (name) and "关系"
        // (relationship) are each added only once, so the title alone identifies them.
        baseParTools.hidItem("单位地址","单亲单位地址");
        baseParTools.hidItem("联系方式","单亲联系方式");
        baseParTools.hidItem("姓名");
        baseParTools.hidItem("关系");

    }

    /** ************************数据接口返回*************************************** */
    @Override
    public void OnResultData(String InterfaceName, String res) {
    }

}
