package com.veltator.zhihuiyun.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 通用adapter：一种条目布局，子类只需填充数据
 *
 * @param <T> 条目数据类型
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final int mLayoutId;
    /**
     * Owned by the adapter. setListData copies into it, so the caller's list and this one never
     * share changes.
     */
    private final ArrayList<T> mListData = new ArrayList<>();

    /**
     * @param context  上下文
     * @param layoutId 条目布局
     */
    public AbsBaseAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    /**
     * 设置数据。The items are copied, so later changes to the caller's list are not seen; null
     * empties the adapter. Call notifyDataSetChanged afterwards to redraw a list that is showing.
     */
    public void setListData(List<T> listData) {
        mListData.clear();
        if (listData != null) {
            mListData.addAll(listData);
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the data above it changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against parent for its layout params but not attached, because the list
            // adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Every row comes from the branch above, so a recycled row always carries the
            // ViewHolder set when it was inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        onFillComponentData(viewHolder, getItem(position), position);
        return convertView;
    }

    /**
     * 填充条目数据
     *
     * @param viewHolder 条目控件
     * @param data       条目数据
     * @param position   位置
     */
    protected abstract void onFillComponentData(ViewHolder viewHolder, T data, int position);

    /**
     * 条目控件缓存
     */
    public static class ViewHolder {

        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        ViewHolder(View convertView) {
            this.mConvertView = convertView;
        }

        /**
         * 按id获取条目中的控件（只查找一次）
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getComponentById(int id) {
            // Each id is looked up once per row and cached. An id missing from the layout caches
            // null and is looked up again on every call.
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            // Unchecked cast. If the caller expects the wrong view type, a ClassCastException is
            // thrown at the caller's assignment.
            return (V) view;
        }
    }
}
