/*
 * Shows and saves a new student's arrival and personal details as a list of titled rows held by a
 * BaseParTools instance, and every read or write of a row goes through its title. initBaseData
 * builds the rows, wires clicks and the date picker, and starts loading. The student-info reply
 * fills gender and exam number and triggers a second request, whose reply fills the editable rows
 * and the codes kept in fields. Choices come back from the selector activity through
 * onActivityResult and from the picker callback. Saving posts the row contents as JSON, and
 * OnResultData routes each reply by the interface name given with its request.
 */
package com.velvolor.welcome.student.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.google.gson.Gson;
import com.velvolor.bean.BaseParBean;
import com.velvolor.bean.BaseParEditBean;
import com.velvolor.bean.SysUserBean;
import com.velvolor.team.ActivitySelectorGrade;
import com.velvolor.tools.BaseDataFragment;
import com.velvolor.tools.BaseDataListFragment;
import com.velvolor.tools.BaseParShowAdapter;
import com.velvolor.tools.BaseParTools;
import com.velvolor.tools.LogUtil;
import com.velvolor.updateinfo.ErWeiMaActivity;
import com.velvolor.utils.Comm;
import com.velvolor.utils.Date2String;
import com.velvolor.utils.GsonUtils;
import com.velvolor.utils.SPUserInfo;
import com.velvolor.utils.SharePreferenceUtil;
import com.velvolor.utils.StringUtil;
import com.velvolor.utils.ToastUtil;
import com.velvolor.welcome.student.activity.StuUserDataParActivity;
import com.velvolor.welcome.student.bean.PerfectInfoBean1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import top.zibin.luban.R;

public class StuUserFragment1 extends BaseDataListFragment {
    /**
     * Owns the row list and its adapter; created in initBaseData and used by every later row read
     * or write.
     */
    BaseParTools baseParTools;

    /**
     * Stores the given key as a string under "typeId" in the arguments, so key 3 becomes "3".
     */
    public static BaseDataFragment newInstance(int key) {
        Bundle args = new Bundle();
        BaseDataFragment fragment = new StuUserFragment1();
        args.putString("typeId", "" + key);
        fragment.setArguments(args);
        return fragment;
    }

    int flag;
    ArrayList<BaseParBean> mUIList = new ArrayList<>();
    ArrayList<BaseParEditBean> savaList = new ArrayList<>();

    @Override
    public Activity getmActivity() {
        return getActivity();
    }

    @Override
    public String TAG() {
        return "StuUserFragment1";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the rows whenever the fragment leaves the foreground; relies on initBaseData
        // having created baseParTools first.
        baseParTools.saveData();
    }

    @Override
    public void initBaseData() {
        tvCommit.setVisibility(View.VISIBLE);
        // Load-more is switched off, which is why loadmore is empty; pull-to-refresh still reaches
        // refresh.
        srlData.setEnableLoadmore(false);
        baseParTools = new BaseParTools(getActivity());
        // Rows can only be added once the tools are bound to the list view, and the order of the
        // calls below is their display order.
        baseParTools.initBaseParTools(rvData);
        // Name comes from the locally stored user; gender and exam number start blank and are
        // filled by the 学生信息 reply.
        baseParTools.addItem(new BaseParBean("姓名", SPUserInfo.getInstance(mContext).getUserName(), "", 0, 0, 0, 1, 0, 1));
        baseParTools.addItem(new BaseParBean("性别", "", "", 0, 0, 0, 1, 0, 1));
        baseParTools.addItem(new BaseParBean("考生号", "", "", 0, 0, 0, 1, 0, 1));
        baseParTools.addItem(new BaseParBean("家庭住址", "", "", 1, 0, 0, 1, 0, 1, true, "请输入"));
        baseParTools.addItem(new BaseParBean("联系电话", "", "", 1, 1, 0, 1, 0, 1, true, "请输入", 2));
        baseParTools.addItem(new BaseParBean("来校人数", "", "", 1, 1, 0, 1, 0, 1, true, "请输入", 2));
        baseParTools.addItem(new BaseParBean("乘车方式", "", "", 1, 1, 0, 1, 0, 1));
        baseParTools.addItem(new BaseParBean("到站时间", "", "", 1, 1, 0, 1, 0, 1));
        baseParTools.addItem(new BaseParBean("到站地点", "", "", 1, 1, 0, 1, 0, 1));
        baseParTools.addItem(new BaseParBean("身高", "", "", 1, 1, 0, 1, 0, 1, true, "请输入", 2));
        baseParTools.addItem(new BaseParBean("体重", "", "", 1, 1, 0, 1, 0, 1, true, "请输入", 2));
        // The apartment-supplies question and its explanation row exist only when the app name
        // string matches this school; sumbitInfo and the 学生是否完善信息 handler repeat the same check
        // before touching that row.
        if (getResources().getString(R.string.app_name).equals("太原学院")) {
            baseParTools.addItem(new BaseParBean("是否需学校提供公寓用品", "", "", 1, 1, 0, 1, 0, 1, "1"));
            BaseParBean item = new BaseParBean("", "", "", 0, 0, 0, 1, 0, 0);
            item.setCenter_str("公寓用品详情包含：被子、褥子、床垫、被套、床单、枕巾、枕套、枕头、脸盆、暖瓶、马扎。");
            baseParTools.addItem(item);
        }
        // Military training starts with code "1"; the reason row below is then shown or hidden by
        // onYNClick, onActivityResult and the loaded record.
        baseParTools.addItem(new BaseParBean("是否军训", "", "", 1, 1, 0, 1, 0, 1, "1"));
        baseParTools.addItem(new BaseParBean("不参加军训理由", "", "请输入理由", 0, 0, 1, 0, 0, 1));

        tvCommit.setText("保存");
        // Listeners and the picker are set up before getCurrUserClass, so replies and clicks that
        // come later find both ready.
        initMyEvent();
        initCustomTimePicker();
        getCurrUserClass();
    }

    // 乘车方式编号
    private String cCFSM = "";
    // 乘车方式
    private String cCFSTEXT = "";

    /**
     * Connects row clicks, the save button and yes/no toggles; must run after baseParTools has its
     * adapter.
     */
    public void initMyEvent() {
        if (baseParTools.getAdapter() != null) {
            // Clicks are matched by row title. Both selector screens share request code 200 and
            // are told apart on return by result code, which onActivityResult reads as 6 for
            // travel mode and 7 for arrival place.
            baseParTools.getAdapter().setOnUIItemClickListener((adapter, view, position, title) -> {
                if (title.equals("乘车方式")) {
                    Intent i = new Intent(getActivity(), ActivitySelectorGrade.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 6);
                    i.putExtras(bundle);
                    startActivityForResult(i, 200);
                }

                if (title.equals("到站地点")) {
                    Intent i = new Intent(getActivity(), ActivitySelectorGrade.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 7);
                    i.putExtras(bundle);
                    startActivityForResult(i, 200);
                }
                if (title.equals("到站时间")) {
                    // TimeTag tells the shared picker callback which row to write, so it is set
                    // before the picker is shown.
                    TimeTag = "到站时间";
                    pvCustomTime.show();
                }

                if (title.equals("我的二维码")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 3);
                    startActivity(ErWeiMaActivity.class, bundle);
                }
            });
        }

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three titles passed are the rows filled from the server rather than typed;
                // sumbitInfo runs only when isHavaNotData returns false for this list.
                ArrayList<String> noList = new ArrayList<>();
                noList.add("姓名");
                noList.add("性别");
                noList.add("考生号");

                if (!baseParTools.isHavaNotData(noList)) {
                    sumbitInfo();
                }
            }
        });

        baseParTools.getAdapter().setOnUIItemYNClickListener(new BaseParShowAdapter.OnUIItemYNClickListener() {
            @Override
            public void onUIItemYNClick(String title, String selectTypeCode) {
                LogUtil.i("是否选择监听", title + "；" + selectTypeCode);
                onYNClick(title, selectTypeCode);
            }
        });
    }


    /**
     * Stores the chosen yes/no code and updates the dependent row; only codes "1" and "0" act, any
     * other code leaves rows unchanged. For 是否军训, "0" shows the reason row and "1" hides it.
     */
    private void onYNClick(String title, String selectTypeCode) {
        switch (title) {
            case "是否军训":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否军训", selectTypeCode);
                    baseParTools.hidItem("不参加军训理由");
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否军训", selectTypeCode);
                    baseParTools.showItem("不参加军训理由", "");
                }
                break;
            // The apartment-supplies answer has no dependent row, so both codes only store the
            // value.
            case "是否需学校提供公寓用品":
                if ("1".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否需学校提供公寓用品", selectTypeCode);
                } else if ("0".equals(selectTypeCode)) {
                    baseParTools.setYNData("是否需学校提供公寓用品", selectTypeCode);
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A travel-mode pick stores both the shown name and its id; the id goes to cCFSM and is
        // sent as CCFSM, while an arrival-place pick keeps only the name.
        if (resultCode == 6) {
            baseParTools.setContent("乘车方式", data.getStringExtra("name"));
            cCFSM = data.getStringExtra("id");
        }
        if (resultCode == 7) {
            baseParTools.setContent("到站地点", data.getStringExtra("name"));
        }
        // Request 1213 carries a type and a value; type "1" maps value "1" to 是 and "2" to 否,
        // unlike the "1"/"0" codes of onYNClick. If reading the type throws, it stays empty and no
        // case matches.
        if (requestCode == 1213) {
            String type = "";
            try {
                type = data.getExtras().getString("type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (type) {
                case "1":
                    if ("1".equals(data.getExtras().getString("data"))) {
                        baseParTools.setContent("是否军训", "是");
                        isJx = "1";
                        baseParTools.hidItem("不参加军训理由");
                    } else if ("2".equals(data.getExtras().getString("data"))) {
                        baseParTools.setContent("是否军训", "否");
                        baseParTools.showItem("不参加军训理由", "");
                        isJx = "0";
                    }
                    break;
            }
        }
        // Redraws the list after every result, whatever its codes.
        baseParTools.showData();
    }

    /**
     * Builds the save request from the current row contents, adding "id" only when an earlier load
     * returned a record. With address "A" and phone "1", sysStu becomes
     * {"phone":"1","address":"A","id":StuId}, where StuId stays "" until the record load has
     * filled it.
     */
    private void sumbitInfo() {
        Map<String, Object> map = new HashMap<>();
        if (perfectInfoBean != null && perfectInfoBean.getData() != null) {
            map.put("id", perfectInfoBean.getData().getId());
        }
        map.put("isFinshInfo", "1");
        map.put("CCFSM", cCFSM);
        Map<String, String> map1 = new HashMap<>();
        map1.put("phone", baseParTools.getContent("联系电话"));
        map1.put("address", baseParTools.getContent("家庭住址"));
        map1.put("id", StuId);
        map.put("sysStu", map1);
        map.put("CCFSTEXT", baseParTools.getContent("乘车方式"));
        map.put("DZSJ", baseParTools.getContent("到站时间"));
        map.put("DZDD", baseParTools.getContent("到站地点"));
        map.put("LXRS", baseParTools.getContent("来校人数"));
        map.put("height", baseParTools.getContent("身高"));
        map.put("weight", baseParTools.getContent("体重"));
        map.put("isarmytrain", baseParTools.getContent("是否军训"));
        // An empty reason is left out of the request rather than sent as blank.
        if (!StringUtil.isEmpty(baseParTools.getContent("不参加军训理由"))) {
            map.put("notrainreason", baseParTools.getContent("不参加军训理由"));
        }
        if (getResources().getString(R.string.app_name).equals("太原学院")) {
            map.put("remark", baseParTools.getContent("是否需学校提供公寓用品"));
        }
        LogUtil.i("编辑新生信息", JSON.toJSONString(map));
        // The reply arrives in OnResultData under the same "编辑新生信息" name.
        OKHttpPost(mContext, TAG(), "编辑新生信息", Comm.UpdateUserNewstuinfoext, JSON.toJSONString(map));
    }

    private TimePickerView pvCustomTime;

    /**
     * Creates the shared date-time picker, starting at the current moment, with six columns from
     * year to second.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            // Only the arrival-time row uses the picker; the chosen date is formatted with
            // Date2String.date2StrMiniSS and the list redrawn.
            if (TimeTag.equals("到站时间")) {
                baseParTools.setContent("到站时间", Date2String.date2StrMiniSS(date));
                baseParTools.showData();
            }
        }).setDate(selectedDate)
                .setLayoutRes(com.velvolor.School_TYXY.R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(com.velvolor.School_TYXY.R.id.tv_finish);
                        TextView ivCancel = v.findViewById(com.velvolor.School_TYXY.R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData runs the selection callback above before the picker
                                // closes; cancel only closes it, leaving the row unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(getActivity(), com.velvolor.School_TYXY.R.color.colorMain))
                .build();
    }

    /**
     * Filled by the 学生是否完善信息 reply when it carries a student object, and sent as sysStu.id; empty
     * until then.
     */
    private String StuId = "";
    private String gx_str;
    private String gx_id;

    /**
     * First load step. A 200 reply to "学生信息" triggers getQueryUserNewstuinfoext, so the two
     * loads always run one after the other, never in parallel.
     */
    private void getCurrUserClass() {
        Map<String, String> map = new HashMap<>();
        map.put("id", SPUserInfo.getInstance(mContext).getUserId());
        OKHttpPut(mContext, TAG(), "学生信息", Comm.GetCurrUserClass, JSON.toJSONString(map));
    }

    /**
     * Second load step, called only from the 学生信息 reply handler; its reply fills the editable
     * rows.
     */
    private void getQueryUserNewstuinfoext() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SPUserInfo.getInstance(mContext).getUserId());
        OKHttpPut(mContext, TAG(), "学生是否完善信息", Comm.QueryUserNewstuinfoext, JSON.toJSONString(map));
    }


    /**
     * Names the row the picker writes to; stays empty until the arrival-time row is clicked, so a
     * confirm before that writes nothing.
     */
    private String TimeTag = "";

    /**
     * Rebuilds the picker and restarts the two-step load, overwriting rows with the server values.
     */
    @Override
    public void refresh() {
        initCustomTimePicker();
        getCurrUserClass();
    }

    @Override
    public void loadmore() {

    }

    /**
     * Last known military-training code: "1" or "0" from the selector result, or the stored value
     * from the load.
     */
    private String isJx = "";
    /**
     * Last loaded record; sumbitInfo sends its id back as "id" when it is present.
     */
    PerfectInfoBean1 perfectInfoBean;

    @Override
    public void OnResultData(String InterfaceName, String res) {
        super.OnResultData(InterfaceName, res);

        // Each reply is matched by the name passed to OKHttpPut or OKHttpPost; parse errors are
        // printed and otherwise ignored, leaving rows as they were.
        if ("学生信息".equals(InterfaceName)) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                String httpCode = jsonObject.optString("httpCode");
                if ("200".equals(httpCode)) {
                    // 是否信息完整接口
                    getQueryUserNewstuinfoext();
                    // The second request goes out before this data is read, so it is sent even
                    // when the data array is empty or fails to parse.
                    if (jsonObject.optJSONArray("data") != null && jsonObject.optJSONArray("data").length() > 0) {
                        SysUserBean sysUserBean = GsonUtils.getInstanceByJson(SysUserBean.class, jsonObject.optJSONArray("data").get(0).toString());
                        if (sysUserBean != null) {
                            // Any XBM other than "1", including null or empty, shows 女.
                            if ("1".equals(sysUserBean.getXBM())) {
                                baseParTools.setContent("性别", "男");
                            } else {
                                baseParTools.setContent("性别", "女");
                            }
                            baseParTools.setContent("考生号", sysUserBean.getStuRegister().getxJH());
                            baseParTools.showData();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if ("学生是否完善信息".equals(InterfaceName)) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                String httpCode = jsonObject.optString("httpCode");
                Gson gson = new Gson();
                if ("200".equals(httpCode)) {
                    LogUtil.i("新生信息返回", res);
                    // If getData returns null, the next line throws and the catch below skips the
                    // rest of this handler.
                    perfectInfoBean = gson.fromJson(res, PerfectInfoBean1.class);

                    // Phone, address and StuId are set only when the nested student object is
                    // present.
                    if (perfectInfoBean.getData().getSysStu() != null) {
                        baseParTools.setContent("联系电话", perfectInfoBean.getData().getSysStu().getPhone() + "");
                        baseParTools.setContent("家庭住址", perfectInfoBean.getData().getSysStu().getAddress());
                        StuId = perfectInfoBean.getData().getSysStu().getId();
                    }
                    baseParTools.setContent("到站时间", perfectInfoBean.getData().getDZSJ());
                    baseParTools.setContent("到站地点", perfectInfoBean.getData().getDZDD());
                    baseParTools.setContent("乘车方式", perfectInfoBean.getData().getCCFSTEXT());
                    baseParTools.setContent("身高", perfectInfoBean.getData().getHeight());
                    baseParTools.setContent("体重", perfectInfoBean.getData().getWeight());
                    // Yes/no rows take their code through setYNData rather than through
                    // setContent.
                    baseParTools.setYNData("是否军训", perfectInfoBean.getData().getIsarmytrain());
                    if (getResources().getString(R.string.app_name).equals("太原学院")) {
                        baseParTools.setYNData("是否需学校提供公寓用品", perfectInfoBean.getData().getRemark());
                    }
                    baseParTools.setContent("来校人数", perfectInfoBean.getData().getLXRS() + "");

                    isJx = perfectInfoBean.getData().getIsarmytrain();
                    // The reason row is shown, prefilled with the stored reason, only for code
                    // exactly "0"; null, empty or "1" hide it.
                    if (!StringUtil.isEmpty(perfectInfoBean.getData().getIsarmytrain()) && "0".equals(perfectInfoBean.getData().getIsarmytrain())) {
                        baseParTools.showItem("不参加军训理由", perfectInfoBean.getData().getNotrainreason());
                    } else {
                        baseParTools.hidItem("不参加军训理由");
                    }

                    // Restoring the travel-mode code and text means a save without a new pick
                    // still sends them.
                    cCFSM = perfectInfoBean.getData().getCCFSM();
                    cCFSTEXT = perfectInfoBean.getData().getCCFSTEXT();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if ("编辑新生信息".equals(InterfaceName)) {
            // The stored "isFinshInfo" flag and the move to the pager's second page happen only
            // when the reply's httpCode is "200".
            String httpCode = "";
            try {
                httpCode = new JSONObject(res).optString("httpCode");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ("200".equals(httpCode)) {
                SharePreferenceUtil.put(mContext, "isFinshInfo", "1");
                // The cast below requires the hosting activity to be StuUserDataParActivity; its
                // pager then moves to index 1.
                ToastUtil.showShort(mContext, "保存成功");
                ((StuUserDataParActivity) getActivity()).vp.setCurrentItem(1);
            } else {
                // Any other code, including the empty one left when the reply cannot be parsed,
                // only shows the failure toast.
                ToastUtil.showShort(mContext, "保存失败");
            }
        }
    }

}
