/*
 * Draws each visible BaseParBean with the same item layout, turning the row's flags into which of
 * these appear: label, content text, right input, multi-line box, yes/no buttons and arrow. Every
 * view is reset on each bind because holders are reused for other rows. Typed text goes straight
 * into the bean through a text watcher. Taps on selectable rows and on yes/no buttons are only
 * reported to the listeners, which decide what to store.
 */
package com.velvolor.tools;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvolor.School_TYXY.R;
import com.velvolor.bean.BaseParBean;
import com.velvolor.tools.BaseQuickAdapter2.BaseQuickAdapter2;

import java.util.List;

/**
 * 画出表单里显示着的行（BaseParTools 的 showList）。输入框里打的字随时写进这一行的内容。
 */
public class BaseParShowAdapter extends BaseQuickAdapter2<BaseParBean> {

    public interface OnUIItemClickListener {
        /** 点击了可以选择的一行（click 为 1） */
        void onUIItemClick(BaseQuickAdapter2 adapter, View view, int position, String title);
    }

    public interface OnUIItemYNClickListener {
        /** 点击了 是（"1"）或 否（"0"） */
        void onUIItemYNClick(String title, String selectTypeCode);
    }

    private OnUIItemClickListener onUIItemClickListener;
    private OnUIItemYNClickListener onUIItemYNClickListener;

    public BaseParShowAdapter(List<BaseParBean> data) {
        super(R.layout.item_base_par, data);
    }

    public void setOnUIItemClickListener(OnUIItemClickListener onUIItemClickListener) {
        this.onUIItemClickListener = onUIItemClickListener;
    }

    public void setOnUIItemYNClickListener(OnUIItemYNClickListener onUIItemYNClickListener) {
        this.onUIItemYNClickListener = onUIItemYNClickListener;
    }

    @Override
    protected void convert(final ViewHolder helper, final BaseParBean item) {
        View view = helper.itemView;
        TextView tvTop = view.findViewById(R.id.tv_top);
        tvTop.setText(item.getTopTitle());
        tvTop.setVisibility(item.getTop() > 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_must).setVisibility(item.getMust() == 1 ? View.VISIBLE : View.INVISIBLE);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getShowName());

        boolean yn = "1".equals(item.getYnType());
        // A right-side row becomes an input only when isEdit is also true; otherwise it shows
        // content as text.
        boolean edit = item.getRight() == 1 && item.isEdit();
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(item.getContent());
        // Example: right 1, isEdit false and ynType "" shows tv_content; with ynType "1" the
        // buttons replace it.
        tvContent.setVisibility(item.getRight() == 1 && !edit && !yn ? View.VISIBLE : View.GONE);
        bindEdit(view.findViewById(R.id.et_content), item, edit, item.getEditHint(), item.getInputType());
        // The multi-line box writes into the same content field as the right-side input.
        bindEdit(view.findViewById(R.id.et_more), item, item.getMore() == 1, item.getHint(),
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        bindYN(view.findViewById(R.id.tv_yes), item, yn, "1");
        bindYN(view.findViewById(R.id.tv_no), item, yn, "0");
        // The arrow is hidden on yes/no and editable rows even when click is 1, though the row
        // still takes taps.
        view.findViewById(R.id.tv_arrow).setVisibility(item.getClick() == 1 && !yn && !edit ? View.VISIBLE : View.GONE);
        // Passing null clears a listener left over from the holder's previous row.
        view.findViewById(R.id.ll_row).setOnClickListener(item.getClick() != 1 ? null : v -> {
            if (onUIItemClickListener != null) {
                onUIItemClickListener.onUIItemClick(this, v, helper.getAdapterPosition(), item.getTitle());
            }
        });
    }

    /** 输入框显示这一行的内容，输入时把文字写回这一行 */
    private void bindEdit(EditText et, final BaseParBean item, boolean show, String hint, int inputType) {
        // The watcher from the holder's previous row is removed first; otherwise typing here would
        // also overwrite that row's content.
        if (et.getTag() != null) {
            et.removeTextChangedListener((TextWatcher) et.getTag());
            et.setTag(null);
        }
        et.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        et.setHint(hint);
        et.setInputType(inputType);
        // setText runs before the new watcher is added, so filling the box does not write back
        // into the bean.
        et.setText(item.getContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setContent(s.toString());
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(watcher);
    }

    /** 是/否 按钮：内容等于 code 的那个显示为选中 */
    private void bindYN(TextView tv, final BaseParBean item, boolean show, final String code) {
        tv.setVisibility(show ? View.VISIBLE : View.GONE);
        // Example: content "1" marks tv_yes with colorMain and white text and tv_no with
        // colorLine; content null marks neither button.
        boolean chosen = code.equals(item.getContent());
        tv.setSelected(chosen);
        tv.setBackgroundResource(chosen ? R.color.colorMain : R.color.colorLine);
        tv.setTextColor(tv.getResources().getColor(chosen ? R.color.white : R.color.colorText));
        // The tap does not change content; the listener must store the code, for example through
        // BaseParTools.setYNData, which redraws the buttons.
        tv.setOnClickListener(v -> {
            if (onUIItemYNClickListener != null) {
                onUIItemYNClickListener.onUIItemYNClick(item.getTitle(), code);
            }
        });
    }
}
