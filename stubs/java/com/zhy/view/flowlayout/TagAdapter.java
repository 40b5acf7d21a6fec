// Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyang's FlowLayout, outside library, served
// by no registry): hands a TagFlowLayout one view per item of its list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> datas;

    /** The list is kept as given (not copied); a null list has no tags. */
    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** The view for the item at this position. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
