/*
 * Static helpers that each inflate a layout, wrap it in a new PopupWindow, show it next to an
 * anchor view or at given coordinates, then fill its views and wire its clicks. Nothing is shared
 * between calls; every window, adapter and listener lives only in the call that made it and its
 * lambdas. The selection popups pass the picked item to a caller-supplied callback and then
 * dismiss themselves. Content is usually filled after the window is shown, which works because the
 * shown views are the same objects that are updated.
 */
package com.veltator.zhihuiyun.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.ChoiceAreaAdapter;
import com.veltator.zhihuiyun.adapter.ChoiceCityAdapter;
import com.veltator.zhihuiyun.adapter.PopListDialogAdapter;
import com.veltator.zhihuiyun.adapter.WorkBlockSelectAdapter;
import com.veltator.zhihuiyun.adapter.WorkKeepMachineAdapter;
import com.veltator.zhihuiyun.adapter.WorkKeepMachineFloorAdapter;
import com.veltator.zhihuiyun.bean.BlockCheckStatusBean;
import com.veltator.zhihuiyun.bean.CityHaveOpenBean;
import com.veltator.zhihuiyun.bean.WorkKeepViewBean;
import com.veltator.zhihuiyun.user.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出框
 */
public class PopupWindowUtil {

    /**
     * Builds a popup as wide as the anchor, shown 30 px below it, listing four counts from the
     * bean, each followed by "个"; the close view dismisses it, as do outside taps, since a
     * background drawable is set.
     */
    public static void showHomeFlag(Context context, View view, UserInfoBean.ResultBean bean) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_home_flag, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView,
                view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.blue4)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Showing before filling the texts is fine because setText on these views updates the
        // window already on screen.
        popupWindow.showAsDropDown(view, 0, 30);
        TextView tv_text_one = contentView.findViewById(R.id.tv_text_one);
        TextView tv_text_two = contentView.findViewById(R.id.tv_text_two);
        TextView tv_text_there = contentView.findViewById(R.id.tv_text_three);
        TextView tv_text_four = contentView.findViewById(R.id.tv_text_four);

        tv_text_one.setText(bean.getInforConstructionProjectSize() + "个");
        tv_text_two.setText(bean.getAlarmSize() + "个");
        tv_text_there.setText(bean.getArrearsSize() + "个");
        tv_text_four.setText(bean.getInfoUnbuiltProjectSize() + "个");

        View im_delete = contentView.findViewById(R.id.im_delete);
        im_delete.setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * Same scheme as showHomeFlag with its own layout, but only three counts: construction
     * projects, alarms and arrears.
     */
    public static void showHomeFlag2(Context context, View view, UserInfoBean.ResultBean bean) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_home_flag2, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView,
                view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.blue4)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view, 0, 30);
        TextView tv_text_one = contentView.findViewById(R.id.tv_text_one);
        TextView tv_text_two = contentView.findViewById(R.id.tv_text_two);
        TextView tv_text_there = contentView.findViewById(R.id.tv_text_three);

        tv_text_one.setText(bean.getInforConstructionProjectSize() + "个");
        tv_text_two.setText(bean.getAlarmSize() + "个");
        tv_text_there.setText(bean.getArrearsSize() + "个");

        View im_delete = contentView.findViewById(R.id.im_delete);
        im_delete.setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * Same scheme again with a third layout, filling two counts: construction projects and pending
     * detections.
     */
    public static void showHomeFlag3(Context context, View view, UserInfoBean.ResultBean bean) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_home_flag3, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView,
                view.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.blue4)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view, 0, 30);
        TextView tv_text_one = contentView.findViewById(R.id.tv_text_one);
        TextView tv_text_two = contentView.findViewById(R.id.tv_text_two);
        tv_text_one.setText(bean.getInforConstructionProjectSize() + "个");
        tv_text_two.setText(bean.getPendingDetectionSize() + "个");

        View im_delete = contentView.findViewById(R.id.im_delete);
        im_delete.setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * 选择城市(以及区域)
     */
    public static void showChoiceCity(Context context, View view, String cityName, String areaName,
                                      ChoiceCityAdapter cityAdapter, OnSelectListener listener) {
        //填充布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_choice_city, null, false);
        // Width is the anchor width less 40 px and the height a fixed 700 px; with the x offset of
        // 20 used when showing, this leaves 20 px on each side, e.g. a 1080 px anchor gives a 1040
        // px popup from x=20 to x=1060.
        PopupWindow popupWindow = new PopupWindow(contentView,
                view.getWidth() - 40,
                700, true);

        //点击空白区域自动关闭popupWindow，需要下效果
        Drawable drawable = new ColorDrawable(0);
        // A fully transparent background drawable, set together with outside touch, lets taps
        // outside close the popup.
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);

        //可触摸
        popupWindow.setTouchable(true);

        //显示
        popupWindow.showAsDropDown(view, 20, 0);

        //城市
        ListView lv_city = contentView.findViewById(R.id.lv_city);
        lv_city.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The city list reads from the caller's adapter, so its data must be loaded before this
        // call for the restore step below to find a match.
        lv_city.setAdapter(cityAdapter);

        //区县
        ListView lv_area = contentView.findViewById(R.id.lv_area);
        lv_area.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A new area adapter is made on each call; it is attached to lv_area only once a city is
        // restored or tapped, so until then the area list is empty.
        ChoiceAreaAdapter areaAdapter = new ChoiceAreaAdapter(context);

        //重新点击进来时
        boolean isSelect = false;
        // These hold the restored city: isSelect turns true only when cityName matches an item,
        // and selectPosition then holds its index.
        int selectPosition = 0;
        if (!TextUtils.isEmpty(cityName)) {
            //城市
            ArrayList<CityHaveOpenBean.ResultBean> cityList = cityAdapter.getListData();
            // Linear search by name; the first matching city wins, and if none matches nothing is
            // checked and the area list stays unset.
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getName().equals(cityName)) {
                    lv_city.setItemChecked(i, true);
                    selectPosition = i;
                    isSelect = true;
                    break;
                }
            }

            //左右区域
            if (isSelect) {
                //城市对应的区域
                CityHaveOpenBean.ResultBean area = cityAdapter.getItem(selectPosition);
                // Each sub-area is stamped with its parent city's name and code, so the bean later
                // given to onChoice carries its city without a second lookup.
                List<CityHaveOpenBean.ResultBean.SubAreaBean> subArea = area.getSubArea();
                for (CityHaveOpenBean.ResultBean.SubAreaBean bean : subArea) {
                    bean.setCity(area.getName());
                    bean.setCityCode(area.getCode());
                }
                areaAdapter.setListData(area.getSubArea());
                lv_area.setAdapter(areaAdapter);

                //已选区
                if (!TextUtils.isEmpty(areaName)) {
                    ArrayList<CityHaveOpenBean.ResultBean.SubAreaBean> areaList = areaAdapter.getListData();
                    //城市与区同名时选择列表第一个
                    if (cityName.equals(areaName)) {
                        lv_area.setItemChecked(0, true);
                        areaAdapter.setCheck(0);
                    } else {
                        // Otherwise the first area with the same name is checked in both places;
                        // no match leaves every area unchecked.
                        for (int i = 0; i < areaList.size(); i++) {
                            if (areaList.get(i).getName().equals(areaName)) {
                                lv_area.setItemChecked(i, true);
                                areaAdapter.setCheck(i);
                                break;
                            }
                        }
                    }
                }
            }
        }

        //单选监听
        lv_city.setOnItemClickListener((parent, view1, position, id) -> {
            //城市对应的区域
            CityHaveOpenBean.ResultBean area = cityAdapter.getItem(position);
            // A city tap repeats the stamping for the tapped city, then clears the area highlight
            // with -999, a value outside any list index, before loading the new areas.
            List<CityHaveOpenBean.ResultBean.SubAreaBean> subArea = area.getSubArea();
            for (CityHaveOpenBean.ResultBean.SubAreaBean bean : subArea) {
                bean.setCity(area.getName());
                bean.setCityCode(area.getCode());
            }

            //区域
            areaAdapter.setCheck(-999);
            areaAdapter.setListData(area.getSubArea());
            // Setting the adapter again makes the ListView rebuild its rows from the new area
            // list.
            lv_area.setAdapter(areaAdapter);
        });
        // Only an area tap ends the popup: it reports the stamped sub-area and dismisses, while a
        // city tap just swaps the area list.
        lv_area.setOnItemClickListener((parent, view12, position, id) -> {
            listener.onChoice(areaAdapter.getItem(position));
            popupWindow.dismiss();
        });
    }

    /**
     * Receives the chosen sub-area with its city name and city code already filled in.
     */
    public interface OnSelectListener {
        void onChoice(CityHaveOpenBean.ResultBean.SubAreaBean bean);
    }

    /**
     * 选择状态
     */
    public static void showSelectStatus(Context context, View view, WorkBlockSelectAdapter selectAdapter,
                                        OnItemSelectListener listener) {
        // Status popup as wide as the anchor plus 60 dp, directly below it, backed by the caller's
        // adapter.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_status, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView,
                view.getWidth() + ScreenUtils.dip2px(context, 60), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0);

        ListView lv_list = contentView.findViewById(R.id.lv_list);
        lv_list.setAdapter(selectAdapter);
        lv_list.setOnItemClickListener((parent, view1, position, id) -> {
            // The reported item comes from the adapter at the tapped position, so the adapter
            // decides what each row stands for.
            listener.onSelect(selectAdapter.getItem(position));
            popupWindow.dismiss();
        });
    }

    public interface OnItemSelectListener {
        void onSelect(BlockCheckStatusBean bean);
    }

    /**
     * 选择状态
     */
    public static void showSelectStatus(Context context, View view,
                                        List<String> list, OnSelectStateListener listener) {
        // Variant with a fixed 80 dp width that builds its own adapter over plain strings.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_status, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ScreenUtils.dpToPx(context, 80), LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0);

        ListView lv_list = contentView.findViewById(R.id.lv_list);
        PopListDialogAdapter adapter = new PopListDialogAdapter(context, R.layout.item_select_status);
        adapter.setListData(list);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener((parent, view1, position, id) -> {
            // The reported string is read from the passed list, not the adapter, so the list must
            // not be changed while the popup is open or positions would point at other items.
            listener.onSelect(list.get(position));
            popupWindow.dismiss();
        });
    }

    public interface OnSelectStateListener {
        void onSelect(String str);
    }

    /**
     * The read/delete choice of showMsgItemChoice under the name onWcClick: it is an
     * OnSelectStateListener whose onSelect hands the chosen word ("已读" or "删除") to onWcClick.
     */
    public interface OnWcClickListener extends OnSelectStateListener {
        /**
         * Since onSelect has a default body, onWcClick is the only abstract method, so a lambda
         * for this interface implements onWcClick.
         */
        void onWcClick(String msg);

        @Override
        default void onSelect(String str) {
            onWcClick(str);
        }
    }

    /**
     * 已读未读
     */
    public static void showMsgItemChoice(Context context, View view, OnSelectStateListener listener) {
        // Full-width popup right below the anchor with two buttons; each passes its fixed word to
        // onSelect and then dismisses.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_msg_item, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view);

        Button btn_read = contentView.findViewById(R.id.btn_read);
        Button btn_delete = contentView.findViewById(R.id.btn_delete);
        btn_read.setOnClickListener(v -> {
            listener.onSelect("已读");
            popupWindow.dismiss();
        });
        btn_delete.setOnClickListener(v -> {
            listener.onSelect("删除");
            popupWindow.dismiss();
        });
    }

    /**
     * 字段列表窗口
     */
    public static void showMachineInfo(Context context, View v, ArrayList<WorkKeepViewBean> list,
                                       OnSelectPositionListener listener) {
        // Wrap-size popup that outside taps do not close; it is shown with a y offset of minus the
        // anchor height, so its top lines up with the anchor's top, e.g. a 120 px anchor moves it
        // up 120 px to cover the anchor.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_machine_info, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        Drawable drawable = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(drawable);

        //设置点击外边不能关闭
        popupWindow.setOutsideTouchable(false);

        //可触摸
        popupWindow.setTouchable(true);

        //覆盖在控件上方显示
        popupWindow.showAsDropDown(v, 0, -v.getHeight());

        //填入数据
        WorkKeepMachineAdapter adapter = new WorkKeepMachineAdapter(context);
        ListView lv_machine = contentView.findViewById(R.id.lv_machine);
        // Single choice lets the checked row follow taps; item 0 is checked first below.
        lv_machine.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter.setListData(list);
        lv_machine.setAdapter(adapter);

        LinearLayout ll_total = contentView.findViewById(R.id.ll_total);
        TextView tv_temp = contentView.findViewById(R.id.tv_temp);
        TextView tv_wet = contentView.findViewById(R.id.tv_wet);
        TextView tv_total_floor = contentView.findViewById(R.id.tv_total_floor);
        TextView tv_total_num = contentView.findViewById(R.id.tv_total_num);

        LinearLayout ll_child = contentView.findViewById(R.id.ll_child);
        TextView tv_child_total = contentView.findViewById(R.id.tv_child_total);
        TextView tv_child_ave = contentView.findViewById(R.id.tv_child_ave);

        TextView tv_out = contentView.findViewById(R.id.tv_out);
        TextView tv_in = contentView.findViewById(R.id.tv_in);
        TextView tv_completed = contentView.findViewById(R.id.tv_completed);
        ListView lv_floor = contentView.findViewById(R.id.lv_floor);
        ImageView imb_up = contentView.findViewById(R.id.imb_up);

        // One floor adapter is reused for every machine; each tap reloads it with that machine's
        // floor list and sets it again.
        WorkKeepMachineFloorAdapter floorAdapter = new WorkKeepMachineFloorAdapter(context);

        lv_machine.setItemChecked(0, true);
        // Row 0 is treated as the overview and shows the totals panel (temperature, humidity,
        // floors, total); any other row shows the per-machine panel (total, average). In, out and
        // completed are filled in both cases.
        lv_machine.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelectedPosition(position);
            // The adapter keeps its own selected index, and invalidating makes every row redraw so
            // the highlight moves.
            adapter.notifyDataSetInvalidated();

            WorkKeepViewBean bean = list.get(position);
            floorAdapter.setListData(list.get(position).getFloorList());
            lv_floor.setAdapter(floorAdapter);

            //判断是否是总览
            if (position == 0) {
                // Only one of the two panels is visible at a time, so switching rows never leaves
                // stale panel data showing.
                ll_total.setVisibility(View.VISIBLE);
                ll_child.setVisibility(View.GONE);
                //总览
                tv_temp.setText(String.valueOf(bean.getTemp()));
                tv_wet.setText(String.valueOf(bean.getWet()));
                tv_total_floor.setText(String.valueOf(bean.getFloors()));
                tv_total_num.setText(String.valueOf(bean.getTotle()));
            } else {
                ll_total.setVisibility(View.GONE);
                ll_child.setVisibility(View.VISIBLE);
                //分机
                tv_child_total.setText(String.valueOf(bean.getTotle()));
                tv_child_ave.setText(String.valueOf(bean.getAve()));
            }
            tv_in.setText(String.valueOf(bean.getIn()));
            tv_out.setText(String.valueOf(bean.getOut()));
            tv_completed.setText(String.valueOf(bean.getCompleted()));
        });
        // The handler is called by hand for row 0 to fill the panels on opening; the empty check
        // is needed because list.get(0) would throw on an empty list, and the null view is fine
        // because the handler never reads it.
        if (!list.isEmpty()) {
            lv_machine.getOnItemClickListener().onItemClick(lv_machine, null, 0, 0);
        }

        //收回弹出窗口
        imb_up.setOnClickListener(v1 -> {
            // The up arrow is the in-popup way to close, since outside taps are set not to.
            popupWindow.dismiss();
        });
    }

    public interface OnSelectPositionListener {
        void onSelect(String str);
    }

    /**
     * 试件悬浮窗
     */
    public static void showSpecimenDetail(Context context, View view, float width, float height,
                                          String tv_text_one, String tv_text_two) {
        // Fixed 185×154 dp window; this constructor leaves it non-focusable, unlike the selection
        // popups above.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.window_main_dialog, null, false);
        PopupWindow popupWindow = new PopupWindow(dialogView,
                ScreenUtils.dip2px(context, 185), ScreenUtils.dip2px(context, 154));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // getContentView returns the inflated dialogView, so these lookups find its text views.
        TextView tv_name = popupWindow.getContentView().findViewById(R.id.tv_name);
        TextView tv_info = popupWindow.getContentView().findViewById(R.id.tv_info);
        tv_name.setText(tv_text_one);
        tv_info.setText(tv_text_two);
        // width and height are really the x and y position, cut to int and measured from the
        // window's top-left due to NO_GRAVITY; e.g. 312.7f gives x=312.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (int) width, (int) height);
    }

    /**
     * 图表多余信息
     */
    public static void showChartExtraInfo(Context context, View view, float width, float height,
                                          String info) {
        // Same placement scheme as showSpecimenDetail in a 185×50 dp window showing one text.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.pop_chart_extra_info, null, false);
        PopupWindow popupWindow = new PopupWindow(dialogView,
                ScreenUtils.dip2px(context, 185), ScreenUtils.dip2px(context, 50));
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        TextView tv_info = popupWindow.getContentView().findViewById(R.id.tv_info);
        tv_info.setText(info);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, (int) width, (int) height);
    }

}
