/*
 * Generic RecyclerView adapter: one layout is inflated per holder, and convert fills it for the
 * item at that position.
 */
package com.velvolor.tools.BaseQuickAdapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 用一个布局画出 mData 每一项的适配器，子类在 convert 里填写一项。
 */
public abstract class BaseQuickAdapter2<T> extends RecyclerView.Adapter<BaseQuickAdapter2.ViewHolder> {
    private final int layoutResId;
    protected final List<T> mData;

    public BaseQuickAdapter2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // Kept by reference, so a caller that changes the list and calls notify sees the change
        // drawn, as BaseParTools does.
        this.mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: the parent supplies layout params, and RecyclerView attaches the
        // view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    protected abstract void convert(ViewHolder helper, T item);

    /**
     * Caches no child views, so convert looks them up on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
