/*
 * Generic list adapter base that keeps its own copy of the items and leaves only row building to
 * subclasses. setData refills that copy and tells the attached list view to redraw, and getCount
 * and getItem read it directly.
 */
package com.veltator.zhihuiyun.view.views.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;

    public ArrayList<T> mBeanList;

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ArrayList<T> data) {
        // Reuses one list across calls and copies the given items into it, so later changes to the
        // caller's list are not seen; null just empties it.
        if (mBeanList == null) {
            mBeanList = new ArrayList<T>();
        } else {
            mBeanList.clear();
        }
        if (data == null) {
            mBeanList.clear();
            notifyDataSetChanged();
            return;
        }

        mBeanList.addAll(data);
        notifyDataSetChanged();
    }

    public ArrayList<T> getData() {
        // Creates the list lazily so callers never get null.
        if (null == mBeanList) {
            mBeanList = new ArrayList<>();
        }
        return mBeanList;
    }

    @Override
    public int getCount() {
        return mBeanList.size();
    }

    @Override
    public T getItem(int position) {
        return mBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when setData reorders items.
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
