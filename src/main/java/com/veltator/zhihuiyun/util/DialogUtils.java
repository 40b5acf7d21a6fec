/*
 * Builds the app's pop-up dialogs: a loading indicator, single-choice and city, grid and list
 * pickers, timed and yes/no prompts, sample and block detail cards, a notice viewer, and bottom
 * sheets for map markers and external navigation. Most builders follow one sequence. They return
 * null for a null context, inflate a layout and create an AlertDialog with a transparent, centred
 * window. They then show it, set the inflated view as content, and bind fields and close actions.
 * Pickers pass the chosen entry to one of the nested listener interfaces before dismissing
 * themselves. The three bottom-sheet builders return their Dialog unshown, so the caller must call
 * show(); the logging tag is the only state they share.
 */
package com.veltator.zhihuiyun.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.Marker;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.FirstChoiceCityAdapter;
import com.veltator.zhihuiyun.adapter.PopGridDialogAdapter;
import com.veltator.zhihuiyun.adapter.PopListDialogAdapter;
import com.veltator.zhihuiyun.bean.BlockDetailBean2;
import com.veltator.zhihuiyun.bean.City;
import com.veltator.zhihuiyun.bean.CityHaveOpenBean;
import com.veltator.zhihuiyun.bean.ImplantationDetailListBean;
import com.veltator.zhihuiyun.bean.NoticeBean;
import com.veltator.zhihuiyun.bean.SampleTypeBlockPopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static methods and no instance state, so any method can be called directly from any
 * screen that has a Context.
 */
public class DialogUtils {

    /**
     * Tag passed to LogUtils when building a dialog throws; it is the fully qualified class name.
     */
    private static final String TAG = DialogUtils.class.getName();


    /**
     * 加载Dialog
     *
     * @param context 应用上下文
     * @param msg     提示消息
     */
    public static Dialog showLoadingDialog(Context context, String msg) {
        // This builder has no null-context check, unlike the AlertDialog builders below, so its
        // context must be non-null.
        View view = View.inflate(context, R.layout.dialog_loading, null);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        TextView text = (TextView) view.findViewById(R.id.tv_load_text);
        text.setText(msg);
        loadingDialog.setContentView(view);
        // Returned already showing; the caller keeps the reference only to dismiss it when the
        // loading work ends.
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * 临时的单选Dialog
     *
     * @param context          上下文
     * @param title            标题
     * @param content          内容
     * @param items:           对话框里的内容
     * @param itemsCallback:   ui事件
     */
    public static void tempSingleChoice(Context context, String title, String content, ArrayList<String> items,
                                        MaterialDialog.ListCallbackSingleChoice itemsCallback) {
        // The preselected index of -1 leaves no item checked at first. Because
        // canceledOnTouchOutside is false, a tap outside the dialog does not close it. The chosen
        // item reaches the supplied single-choice callback.
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确认")
                .items(items)
                .canceledOnTouchOutside(false)
                .itemsCallbackSingleChoice(-1, itemsCallback)
                .show();
    }

    /**
     * Callback for firstOneChoiceCity, handed the list entry at the tapped grid position.
     */
    public interface OnSelectCityListener {
        void onSelect(CityHaveOpenBean.ResultBean resultBean);
    }


    /**
     * 城市选择
     */
    public static AlertDialog firstOneChoiceCity(Context contex, List<CityHaveOpenBean.ResultBean> cities, OnSelectCityListener listener) {
        // Every AlertDialog builder in this class returns null for a null context, so callers must
        // null-check the result before using it.
        if (contex == null) {
            return null;
        }
        View view = View.inflate(contex, R.layout.dialog_first_choice_city, null);
        // create() builds the dialog without showing it; the window and content are set up in the
        // try block below.
        AlertDialog dialog = new AlertDialog.Builder(contex).create();
        try {
            // The window background is made transparent so that only the inflated layout's own
            // background is drawn around the content.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancelable, so back press and outside taps do nothing; tapping a city is the
            // only way to close this picker.
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // show() must come before setContentView, because AlertDialog installs its own layout
            // when first shown, which would replace a view set earlier.
            dialog.show();
            dialog.setContentView(view);

            //GridView选择城市
            GridView gridChoiceCity = (GridView) view.findViewById(R.id.gv_city);
            FirstChoiceCityAdapter adapter = new FirstChoiceCityAdapter(contex);
            // The click handler reads the same cities list by grid position, so the adapter must
            // show entries in the list's order for a tap to return the city the user saw.
            adapter.setListData(cities);
            gridChoiceCity.setAdapter(adapter);
            gridChoiceCity.setOnItemClickListener((parent, v, position, id) -> {
                // The listener runs before dismiss and must not be null. The click happens later,
                // outside the try block, so an exception here is not caught and logged.
                listener.onSelect(cities.get(position));
                dialog.dismiss();
            });
        } catch (Exception e) {
            // A failure anywhere in setup is only logged. The dialog is still returned and may
            // already be showing with some views unbound or without click handlers.
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }

    /**
     * Callback shared by popGridDialog and popListDialog, handed the string at the tapped
     * position.
     */
    public interface OnSelectItemListener {
        void onSelect(String str);
    }

    /**
     * 网格选择Dialog
     *
     * @param context  上下文
     * @param result   结果集
     */
    public static AlertDialog popGridDialog(Context context, ArrayList<String> result, OnSelectItemListener listener) {
        if (context == null) {
            return null;
        }
        // Same sequence as firstOneChoiceCity, but cancelable and with an explicit cancel view.
        View view = View.inflate(context, R.layout.dialog_pop_grid, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Cancelable, so a back press closes the grid without calling the listener, just like
            // the cancel view below.
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            GridView gvGrid = (GridView) view.findViewById(R.id.gv_grid);
            // The item layout id is handed to the adapter, which uses it for each grid cell.
            PopGridDialogAdapter adapter = new PopGridDialogAdapter(context,R.layout.item_pop_grid);
            adapter.setListData(result);
            gvGrid.setAdapter(adapter);
            gvGrid.setOnItemClickListener((parent, v, position, id) -> {
                // result.get(position) relies on the adapter listing the strings in the order
                // given; the listener must not be null.
                listener.onSelect(result.get(position));
                dialog.dismiss();
            });

            // Tapping this view only dismisses, so no selection reaches the listener.
            TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }


    /**
     * 列表选择Dialog
     */
    public static AlertDialog popListDialog(Context context, ArrayList<String> results, OnSelectItemListener onSelectItemListener) {
        if (context == null) {
            return null;
        }
        // Same flow as popGridDialog, with the strings shown as ListView rows built from
        // item_pop_list instead of grid cells.
        View view = View.inflate(context, R.layout.dialog_pop_list, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            ListView lvList = (ListView) view.findViewById(R.id.lv_list);
            PopListDialogAdapter adapter = new PopListDialogAdapter(context,R.layout.item_pop_list);
            adapter.setListData(results);
            lvList.setAdapter(adapter);
            lvList.setOnItemClickListener((parent, v, position, id) -> {
                // The chosen string is delivered before dismiss; onSelectItemListener must not be
                // null or the tap throws outside the try block.
                onSelectItemListener.onSelect(results.get(position));
                dialog.dismiss();
            });

            // As in the grid version, this view closes the list without reporting any selection.
            TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }


    /**
     * 显示样板图片
     */
    public static AlertDialog showExample(Context mContext) {
        if (mContext == null) {
            return null;
        }
        // Nothing is bound from arguments; the layout is shown as is, and only the im_delete image
        // or a back press closes it.
        View view = View.inflate(mContext, R.layout.dialog_example, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);
            ImageView delete = (ImageView) view.findViewById(R.id.im_delete);
            delete.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }

    /**
     * 显示两秒后自动关闭的提示
     */
    public static AlertDialog delayDialog(Context mContext, String msg, DialogInterface.OnCancelListener onCancelListener) {
        if (mContext == null) {
            return null;
        }
        // The message text view is the only field bound; the same layout serves the overload
        // below.
        View view = View.inflate(mContext, R.layout.dialog_show_info_dismiss, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);
            TextView message = (TextView) view.findViewById(R.id.tv_msg);
            message.setText(msg);
            // The timer below uses cancel(), not dismiss(), so this listener runs both when the
            // dialog closes itself and when the user presses back.
            dialog.setOnCancelListener(onCancelListener);
            // A Handler built with no arguments binds to the calling thread's Looper, so this must
            // be called on a thread that has one, normally the main thread. The runnable fires
            // 2000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.cancel();
                }
            }, 2 * 1000);
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }


    public static AlertDialog delayDialog(Context mContext, String msg) {
        // Same two-second prompt as the overload above, with no cancel listener attached, so the
        // automatic close is not reported to the caller.
        if (mContext == null) {
            return null;
        }
        View view = View.inflate(mContext, R.layout.dialog_show_info_dismiss, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);
            TextView message = (TextView) view.findViewById(R.id.tv_msg);
            message.setText(msg);
            // The timed cancel() runs even if the user has already closed the dialog within the
            // two seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.cancel();
                }
            }, 2 * 1000);
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }


    /**
     * 选择Dialog
     */
    public static AlertDialog showChoiceMsg(Context mContext, String msg, DialogInterface.OnCancelListener onCancelListener) {
        if (mContext == null) {
            return null;
        }
        // Two-button prompt whose buttons differ only in whether they cancel or dismiss.
        View view = View.inflate(mContext, R.layout.dialog_show_choice, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);
            TextView message = (TextView) view.findViewById(R.id.tv_msg);
            message.setText(msg);
            TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
            // The sure view calls cancel(), which fires the cancel listener. The cancel view below
            // calls dismiss(), which does not. The caller can tell a confirm from a decline by
            // whether its listener ran.
            tvSure.setOnClickListener(v -> dialog.cancel());
            // With a null listener no cancel listener is set, so both views simply close the
            // dialog.
            if (onCancelListener != null) {
                // A back press also cancels the dialog, so it reaches this same listener as the
                // sure view does.
                dialog.setOnCancelListener(onCancelListener);
            }
            TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }

    /**
     * 是否Dialog
     */
    public static AlertDialog showYesOrNo(Context mContext, String title, String msg, String sure, String cancel, DialogInterface.OnCancelListener onCancelListener) {
        if (mContext == null) {
            return null;
        }
        // Same cancel/dismiss split as showChoiceMsg, with the title, message and both button
        // labels supplied by the caller.
        View view = View.inflate(mContext, R.layout.dialog_yes_or_no, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);
            // Set right after content so the listener is in place before the sure view can be
            // tapped.
            dialog.setOnCancelListener(onCancelListener);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView message = (TextView) view.findViewById(R.id.tv_desc);
            TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
            TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancel);

            // TextUtils.isEmpty treats null and "" alike, so either hides the title row; the
            // setText below then writes into a hidden view.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(title);
            message.setText(msg);
            tvSure.setText(sure);
            tvCancle.setText(cancel);
            // Only the sure button, and a back press, reach onCancelListener; the cancel button's
            // dismiss() bypasses it.
            tvSure.setOnClickListener(v -> dialog.cancel());
            tvCancle.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }


    /**
     * 推送设置通知
     */
    public static AlertDialog showPushSetting(Context mContext, DialogInterface.OnDismissListener msg) {
        if (mContext == null) {
            return null;
        }
        // Notice with a single image button and no text bound from arguments.
        View view = View.inflate(mContext, R.layout.dialog_show_push_setting, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancelable, so back press and outside taps are ignored and the tv_sure image is
            // the user's only way out.
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);
            // An OnDismissListener runs on every dismiss, whether from the image below or from the
            // caller through the returned reference.
            dialog.setOnDismissListener(msg);
            ImageView tvOk = (ImageView) view.findViewById(R.id.tv_sure);
            tvOk.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }

    /**
     * 显示混凝土样本详细信息 -- 已完成
     */
    public static AlertDialog concreteSampleInfoDone(Context mContext, SampleTypeBlockPopBean.ResultBean bean, boolean byDay) {
        if (mContext == null) {
            return null;
        }
        // Card for a finished sample; it shows state text, source code ID and duration taken
        // straight from the bean.
        View view = View.inflate(mContext, R.layout.dialog_concrete_sample_done, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            ImageView delete = (ImageView) view.findViewById(R.id.im_delete);
            TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            TextView tv_last_time = (TextView) view.findViewById(R.id.tv_last_time);       //时长
            // The numeric block state becomes display text through FieldTranslateUtils.BlockState;
            // the same call is used by every detail card below.
            tv_status.setText(FieldTranslateUtils.BlockState(bean.getBlockState()));
            tv_id.setText(bean.getSourceCodeID());
            tv_last_time.setText(bean.getDuration());
            delete.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }


    /**
     * 显示混凝土样本详细信息 -- 养护中
     */
    public static AlertDialog concreteSampleInfoDoing(Context mContext, SampleTypeBlockPopBean.ResultBean bean, boolean byDay) {
        if (mContext == null) {
            return null;
        }
        // Card for a sample still in curing, with up to three optional rows shown only when their
        // values are present.
        View view = View.inflate(mContext, R.layout.dialog_concrete_sample_doing, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            ImageView delete = (ImageView) view.findViewById(R.id.im_delete);
            TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            TextView tv_in_time = (TextView) view.findViewById(R.id.tv_in_time);
            TextView tv_in_position = (TextView) view.findViewById(R.id.tv_in_position);

            TextView tv_keep_days = (TextView) view.findViewById(R.id.tv_keep_days);
            TextView tv_move_line = (TextView) view.findViewById(R.id.tv_move_line);
            TextView tv_time_back = (TextView) view.findViewById(R.id.tv_time_back);
            TextView tv_time_move = (TextView) view.findViewById(R.id.tv_time_move);

            // Each optional value sits in its own row container, so hiding the container removes
            // its label along with the value.
            LinearLayout ll_move_line = (LinearLayout) view.findViewById(R.id.ll_move_line);
            LinearLayout ll_time_back = (LinearLayout) view.findViewById(R.id.ll_time_back);
            LinearLayout ll_time_move = (LinearLayout) view.findViewById(R.id.ll_time_move);

            tv_status.setText(FieldTranslateUtils.BlockState(bean.getBlockState()));
            tv_id.setText(bean.getSourceCodeID());
            tv_in_time.setText(bean.getEntryTime());
            tv_in_position.setText(bean.getEntryPosition());
            TextView tv_keep_type = (TextView) view.findViewById(R.id.tv_keep_type);
            // byDay picks the label and unit for the same getMaintenanceDay value. A value of 7
            // reads "7天" under the days label, or "7℃" under the accumulated-temperature label.
            if (byDay) {
                tv_keep_type.setText("养护天数");
                tv_keep_days.setText(bean.getMaintenanceDay() + "天");
            } else {
                tv_keep_type.setText("累计温度");
                tv_keep_days.setText(bean.getMaintenanceDay() + "℃");
            }

            // A null or empty trajectory hides the whole row instead of leaving a blank value. The
            // moving time and return time checks below follow the same rule.
            if (bean.getMovingTrajectory() != null && bean.getMovingTrajectory().length() > 0) {
                tv_move_line.setText(bean.getMovingTrajectory());
            } else {
                ll_move_line.setVisibility(View.GONE);
            }
            if (bean.getMovingTime() != null && bean.getMovingTime().length() > 0) {
                tv_time_move.setText(bean.getMovingTime());
            } else {
                ll_time_move.setVisibility(View.GONE);
            }
            if (bean.getReturnTime() != null&&bean.getReturnTime().length() > 0) {
                tv_time_back.setText(bean.getReturnTime());
            } else {
                ll_time_back.setVisibility(View.GONE);
            }

            delete.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }


    /**
     * 显示混凝土样本详细信息 -- 已移动
     */
    public static AlertDialog concreteSampleInfoMoved(Context mContext, SampleTypeBlockPopBean.ResultBean bean, boolean byDay) {
        if (mContext == null) {
            return null;
        }
        // Card for a moved sample, with entry time, position, moving time and the same days or
        // temperature line as the in-curing card.
        View view = View.inflate(mContext, R.layout.dialog_concrete_sample_moved, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            ImageView delete = (ImageView) view.findViewById(R.id.im_delete);
            TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            TextView tv_in_time = (TextView) view.findViewById(R.id.tv_in_time);
            TextView tv_in_position = (TextView) view.findViewById(R.id.tv_in_position);
            TextView tv_keep_days = (TextView) view.findViewById(R.id.tv_keep_days);
            TextView tv_time_move = (TextView) view.findViewById(R.id.tv_time_move);        //移动时间
            tv_status.setText(FieldTranslateUtils.BlockState(bean.getBlockState()));
            tv_id.setText(bean.getSourceCodeID());
            tv_in_time.setText(bean.getEntryTime());
            tv_in_position.setText(bean.getEntryPosition());
            // Moving time is set without a presence check, so a null or empty value leaves the
            // field blank rather than hiding its row.
            tv_time_move.setText(bean.getMovingTime());
            TextView tv_keep_type = (TextView) view.findViewById(R.id.tv_keep_type);
            if (byDay) {
                tv_keep_type.setText("养护天数");
                tv_keep_days.setText(bean.getMaintenanceDay() + "天");
            } else {
                tv_keep_type.setText("累计温度");
                tv_keep_days.setText(bean.getMaintenanceDay() + "℃");
            }

            delete.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }


    /**
     * 显示混凝土样本详细信息 -- 即将到期
     */
    public static AlertDialog concreteSampleInfoNear(Context mContext, SampleTypeBlockPopBean.ResultBean bean, boolean byDay) {
        if (mContext == null) {
            return null;
        }
        // Card for a sample near expiry; on top of the common fields it shows a countdown to the
        // expiry time.
        View view = View.inflate(mContext, R.layout.dialog_concrete_sample_near, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            ImageView delete = (ImageView) view.findViewById(R.id.im_delete);
            TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            TextView tv_in_time = (TextView) view.findViewById(R.id.tv_in_time);
            TextView tv_in_position = (TextView) view.findViewById(R.id.tv_in_position);

            TextView tv_keep_days = (TextView) view.findViewById(R.id.tv_keep_days);
            TextView tv_near = (TextView) view.findViewById(R.id.tv_time_near);         //到期时间

            tv_status.setText(FieldTranslateUtils.BlockState(bean.getBlockState()));
            tv_id.setText(bean.getSourceCodeID());
            tv_in_time.setText(bean.getEntryTime());
            tv_in_position.setText(bean.getEntryPosition());

            TextView tv_keep_type = (TextView) view.findViewById(R.id.tv_keep_type);
            if (byDay) {
                tv_keep_type.setText("养护天数");
                tv_keep_days.setText(bean.getMaintenanceDay() + "天");
            } else {
                tv_keep_type.setText("累计温度");
                tv_keep_days.setText(bean.getMaintenanceDay() + "℃");
            }
            // The branches below treat getTimeToNow's result as seconds, dividing by 3600 for
            // hours and by 86400 for days, and pick one of three formats by its size.
            long toNow = DateUtil.getTimeToNow(bean.getExpiryTime());
            // Zero or negative remaining time shows the expired text in red.
            if (toNow <= 0) {
                tv_near.setTextColor(Color.RED);
                tv_near.setText("已到期");
            } else if (toNow < 24 * 60 * 60) {
                tv_near.setTextColor(Color.RED);
                tv_near.setText((int) (toNow / 3600) + ":" + (int) ((toNow % 3600) / 60) + ":" + (int) ((toNow % 3600) % 60));
            } else {
                // One day or more shows whole days, rounded up only when the leftover exceeds 60
                // s. 90000 s gives day 1 with remainder 3600, shown as 2天, while 86430 s leaves 30
                // and stays 1天.
                int day = (int) (toNow / (24 * 3600));
                int yu = (int) (toNow % (24 * 3600));
                day = yu > 60 ? day + 1 : day;
                tv_near.setText(day + "天");
            }
            delete.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }


    /**
     * 显示混凝土样本详细信息 -- 作废
     */
    public static AlertDialog concreteSampleInfoWaste(Context mContext, SampleTypeBlockPopBean.ResultBean bean, boolean byDay) {
        if (mContext == null) {
            return null;
        }
        // Card for a voided sample: state text, source code ID and the duration value placed in
        // the tv_waste field.
        View view = View.inflate(mContext, R.layout.dialog_concrete_sample_waste, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            ImageView delete = (ImageView) view.findViewById(R.id.im_delete);
            TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            TextView tv_waste = (TextView) view.findViewById(R.id.tv_waste);        //作废时长

            tv_status.setText(FieldTranslateUtils.BlockState(bean.getBlockState()));
            tv_id.setText(bean.getSourceCodeID());
            tv_waste.setText(bean.getDuration());

            delete.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }

    /**
     * 已检测Dialog
     */
    public static AlertDialog alreadyCheck(Context mContext, BlockDetailBean2.ResultBean.TestBlockStateModelBean bean) {
        if (mContext == null) {
            return null;
        }
        // Detail card for a checked block; all six text fields share one colour chosen from the
        // block state.
        View view = View.inflate(mContext, R.layout.dialog_check_yes, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            ImageView delete = (ImageView) view.findViewById(R.id.im_delete);
            TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            TextView tv_in_time = (TextView) view.findViewById(R.id.tv_in_time);
            TextView tv_in_position = (TextView) view.findViewById(R.id.tv_in_position);
            TextView tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
            TextView tv_out_time = (TextView) view.findViewById(R.id.tv_out_time);

            // The colour follows the block state: 9 gives gray, 10 gives colorAccent, and any
            // other value gives gray_two. Each branch colours all six text fields alike.
            switch (bean.getBlockState()) {
                case 9:
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.gray));
                    tv_id.setTextColor(mContext.getResources().getColor(R.color.gray));
                    tv_in_time.setTextColor(mContext.getResources().getColor(R.color.gray));
                    tv_in_position.setTextColor(mContext.getResources().getColor(R.color.gray));
                    tv_end_time.setTextColor(mContext.getResources().getColor(R.color.gray));
                    tv_out_time.setTextColor(mContext.getResources().getColor(R.color.gray));
                    break;
                case 10:
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    tv_id.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    tv_in_time.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    tv_in_position.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    tv_end_time.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    tv_out_time.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    break;
                default:
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    tv_id.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    tv_in_time.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    tv_in_position.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    tv_end_time.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    tv_out_time.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    break;
            }

            // The text values are set after the colours; expiry and exit times are shown exactly
            // as the bean returns them, with no formatting.
            tv_status.setText(FieldTranslateUtils.BlockState(bean.getBlockState()));
            tv_id.setText(bean.getSourceCodeID());
            tv_in_time.setText(bean.getEntryTime());
            tv_in_position.setText(bean.getEntryPosition());
            tv_end_time.setText(bean.getExpiryTime());
            tv_out_time.setText(bean.getExitTime());


            delete.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }

    /**
     * 未检测Dialog
     */
    public static AlertDialog unCheck(Context mContext, BlockDetailBean2.ResultBean.TestBlockStateModelBean bean) {
        if (mContext == null) {
            return null;
        }
        // Same field binding as alreadyCheck, on the dialog_check_no layout and with its own state
        // palette.
        View view = View.inflate(mContext, R.layout.dialog_check_no, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            ImageView delete = (ImageView) view.findViewById(R.id.im_delete);
            TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            TextView tv_in_time = (TextView) view.findViewById(R.id.tv_in_time);
            TextView tv_in_position = (TextView) view.findViewById(R.id.tv_in_position);
            TextView tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
            TextView tv_out_time = (TextView) view.findViewById(R.id.tv_out_time);

            // The palette here is 5 green, 6 yellow2, 7 blue, and gray_two for any other state,
            // again applied to all six fields.
            switch (bean.getBlockState()) {
                case 5:
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.green));
                    tv_id.setTextColor(mContext.getResources().getColor(R.color.green));
                    tv_in_time.setTextColor(mContext.getResources().getColor(R.color.green));
                    tv_in_position.setTextColor(mContext.getResources().getColor(R.color.green));
                    tv_end_time.setTextColor(mContext.getResources().getColor(R.color.green));
                    tv_out_time.setTextColor(mContext.getResources().getColor(R.color.green));
                    break;
                case 6:
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.yellow2));
                    tv_id.setTextColor(mContext.getResources().getColor(R.color.yellow2));
                    tv_in_time.setTextColor(mContext.getResources().getColor(R.color.yellow2));
                    tv_in_position.setTextColor(mContext.getResources().getColor(R.color.yellow2));
                    tv_end_time.setTextColor(mContext.getResources().getColor(R.color.yellow2));
                    tv_out_time.setTextColor(mContext.getResources().getColor(R.color.yellow2));
                    break;
                case 7:
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.blue));
                    tv_id.setTextColor(mContext.getResources().getColor(R.color.blue));
                    tv_in_time.setTextColor(mContext.getResources().getColor(R.color.blue));
                    tv_in_position.setTextColor(mContext.getResources().getColor(R.color.blue));
                    tv_end_time.setTextColor(mContext.getResources().getColor(R.color.blue));
                    tv_out_time.setTextColor(mContext.getResources().getColor(R.color.blue));
                    break;
                default:
                    tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    tv_id.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    tv_in_time.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    tv_in_position.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    tv_end_time.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    tv_out_time.setTextColor(mContext.getResources().getColor(R.color.gray_two));
                    break;
            }

            tv_status.setText(FieldTranslateUtils.BlockState(bean.getBlockState()));
            tv_id.setText(bean.getSourceCodeID());
            tv_in_time.setText(bean.getEntryTime());
            tv_in_position.setText(bean.getEntryPosition());
            tv_end_time.setText(bean.getExpiryTime());
            tv_out_time.setText(bean.getExitTime());

            delete.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }


    /**
     * 植入品详情
     */
    public static AlertDialog ImplantionDetail(Context mContext, ImplantationDetailListBean.ResultBean.TestBlockStatelistBean bean) {
        if (mContext == null) {
            return null;
        }
        // Implant detail card showing the source code ID, the translated state and the
        // invalidation cause from the bean.
        View view = View.inflate(mContext, R.layout.dialog_implantion_detail, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            TextView tv_id = (TextView) view.findViewById(R.id.tv_id);
            TextView tv_status = (TextView) view.findViewById(R.id.tv_status);
            TextView tv_reason = (TextView) view.findViewById(R.id.tv_reason);
            ImageView delete = (ImageView) view.findViewById(R.id.im_delete);

            tv_id.setText(bean.getSourceCodeID());
            tv_status.setText(FieldTranslateUtils.BlockState(bean.getBlockState()));
            tv_reason.setText(bean.getInvalidationCause());
            delete.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }

    /**
     * 显示消息
     */
    public static AlertDialog workShowNotice(Context mContext, NoticeBean.ResultBean bean) {
        if (mContext == null) {
            return null;
        }
        // Notice viewer showing the title, publish time and preview text from the bean.
        View view = View.inflate(mContext, R.layout.dialog_show_notice, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            // In this layout the time view's id is _tv_time.
            TextView time = (TextView) view.findViewById(R.id._tv_time);
            TextView content = (TextView) view.findViewById(R.id.tv_content);
            ImageView iv_close = (ImageView) view.findViewById(R.id.im_delete);

            title.setText(bean.getTitle());
            time.setText(bean.getPublisTime());
            // Two full-width spaces are put before the preview so its first line is indented like
            // a paragraph.
            content.setText("　　" + bean.getPreview());
            iv_close.setOnClickListener(v -> dialog.dismiss());
        } catch (Exception e) {
            LogUtils.e(TAG, "--", e);
        }
        return dialog;
    }

    /**
     * 尚未开通的建筑Dialog
     *
     * @param marker 目标点
     */
    public static Dialog showNotOpenBuild(Context mContext, Marker marker) {
        // Bottom sheet for a marker, built but not shown: the caller must call show(). There is no
        // null-context check here, so the context must be non-null.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_bottom_full);
        //点击Dialog以外可以取消
        dialog.setCanceledOnTouchOutside(true);
        //点击返回键Dialog可以取消
        dialog.setCancelable(true);
        // The window exists as soon as the Dialog is constructed, so gravity and animation can be
        // set before any content.
        Window window = dialog.getWindow();

        //在底部，宽度撑满
        window.setGravity(Gravity.BOTTOM);
        //设置弹出的动画
        window.setWindowAnimations(R.style.dialog_animation);
        View view = View.inflate(mContext, R.layout.dialog_to_unbuilding, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.im_delete);

        // The name comes from the marker's extra info, as in showNavAnd3dDialog.
        tvName.setText(marker.getExtraInfo().getString("name"));
        ivDelete.setOnClickListener(v -> dialog.dismiss());
        // Content is set on the window itself, then setLayout makes the sheet span the full width
        // and take only the height its content needs.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    /**
     * Callbacks for the two action rows of showNavAnd3dDialog; each receives the marker whose
     * sheet was open.
     */
    public interface OnSelectListener {
        void onNavigation(Marker marker);

        void onPhoto3D(Marker marker);
    }

    /**
     * 地图至三维，导航地图选择Dialog
     *
     * @param marker   目标点
     * @param showNavi 是否显示导航与3D
     */
    public static Dialog showNavAnd3dDialog(Context mContext, City mCity, Marker marker, boolean showNavi, OnSelectListener listener) {
        // Built like showNotOpenBuild and also returned unshown; the caller must call show().
        final Dialog dialog = new Dialog(mContext, R.style.dialog_bottom_full);
        //点击Dialog以外可以取消
        dialog.setCanceledOnTouchOutside(true);
        //点击返回键Dialog可以取消
        dialog.setCancelable(true);
        Window window = dialog.getWindow();

        //在底部，宽度撑满
        window.setGravity(Gravity.BOTTOM);
        //设置弹出的动画
        window.setWindowAnimations(R.style.dialog_animation);
        View view = View.inflate(mContext, R.layout.dialog_to_building, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvLocationOne = (TextView) view.findViewById(R.id.tv_location_one);
        TextView tvLocationTwo = (TextView) view.findViewById(R.id.tv_location_two);
        TextView tvNavigation = (TextView) view.findViewById(R.id.tv_navigation);
        TextView tvPhoto3D = (TextView) view.findViewById(R.id.tv_3d_photo);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.im_delete);


        // showNavi hides or shows both action rows together. When it is false the sheet only shows
        // the name, distance and address.
        if (showNavi) {
            tvNavigation.setVisibility(View.VISIBLE);
            tvPhoto3D.setVisibility(View.VISIBLE);
        } else {
            tvNavigation.setVisibility(View.GONE);
            tvPhoto3D.setVisibility(View.GONE);
        }
        // Both the name and the address come from the marker's extra Bundle under the keys "name"
        // and "address", so markers must carry that Bundle.
        Bundle bundle = marker.getExtraInfo();
        tvName.setText(bundle.getString("name"));
        // getDistance takes the city's longitude and latitude, then the marker's, and its result
        // is divided by 1000 for the km label. A result of 2500 shows "2.5km"; the double is not
        // rounded, so long fractions print in full.
        double distance = StringUtil.getDistance(mCity.getLongitude(), mCity.getLatitude(), marker.getPosition().longitude, marker.getPosition().latitude) / 1000.0;
        tvLocationOne.setText("距离您" + distance + "km");
        tvLocationTwo.setText(bundle.getString("address"));
        ivDelete.setOnClickListener(v -> dialog.dismiss());

        // Each action calls the listener first and then dismisses. The listener must be non-null
        // whenever showNavi makes these rows visible.
        tvNavigation.setOnClickListener(v -> {
            listener.onNavigation(marker);
            dialog.dismiss();
        });

        tvPhoto3D.setOnClickListener(v -> {
            listener.onPhoto3D(marker);
            dialog.dismiss();
        });

        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * 地图选择
     *
     * @param mContext mContext;
     * @param marker   目标点
     */
    public static Dialog showMapSelectDialog(Context mContext, Marker marker) {
        // Sheet offering three external navigation apps for the marker; like the other sheets it
        // is returned unshown.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_bottom_full);

        //点击Dialog以外可以取消
        dialog.setCanceledOnTouchOutside(true);
        //点击返回键Dialog可以取消
        dialog.setCancelable(true);

        Window window = dialog.getWindow();


        //在底部，宽度撑满
        window.setGravity(Gravity.BOTTOM);
        //设置弹出的动画
        window.setWindowAnimations(R.style.dialog_animation);
        View view = View.inflate(mContext, R.layout.dialog_select_map, null);

        TextView tvBaidu = (TextView) view.findViewById(R.id.tv_baidu);
        TextView tvGaode = (TextView) view.findViewById(R.id.tv_gaode);
        TextView tvTencent = (TextView) view.findViewById(R.id.tv_tencent);

        // Each row checks by package name through AMapUtil.isInstallByRead. If the app is found it
        // hands off and closes the sheet. Otherwise a short toast reports that it is missing and
        // the sheet stays open so another row can be tried.
        tvBaidu.setOnClickListener(v -> {
            if (AMapUtil.isInstallByRead("com.baidu.BaiduMap")) {
                opBaiDuMap(mContext, marker);
                dialog.dismiss();
            } else {
                Toast.makeText(mContext, "您还未安装百度地图", Toast.LENGTH_SHORT).show();
            }

        });

        // Same check-then-launch pattern as the row above, with its own package name and
        // opGaoDeMap.
        tvGaode.setOnClickListener(v -> {
            if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                opGaoDeMap(mContext, marker);
                dialog.dismiss();
            } else {
                Toast.makeText(mContext, "您还未安装高德地图", Toast.LENGTH_SHORT).show();
            }
        });

        // Same pattern again; the sheet is dismissed only after opTencentMap has been called.
        tvTencent.setOnClickListener(v -> {
            if (AMapUtil.isInstallByRead("com.tencent.map")) {
                opTencentMap(mContext, marker);

                dialog.dismiss();
            } else {
                Toast.makeText(mContext, "您还未安装腾讯地图", Toast.LENGTH_SHORT).show();
            }

        });

        // Set last, after all listeners are attached, with the same full-width, wrap-height layout
        // as the other sheets.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    private static void opBaiDuMap(Context mContext, Marker marker) {
        // Sends the marker position as one string with latitude first, then a comma and longitude,
        // together with the "bd09" type string and the app label.
        AMapUtil.invokeNavi(mContext,
                "bd09",
                "智慧云",
                marker.getPosition().latitude + "," + marker.getPosition().longitude
        );
    }

    private static void opGaoDeMap(Context mContext, Marker marker) {
        // Latitude and longitude go as two separate strings here, each made by appending "" to the
        // double.
        AMapUtil.goToNaviActivity(mContext, "智慧云", "", marker.getPosition().latitude + "", marker.getPosition().longitude + "", "1", "0");
    }

    private static void opTencentMap(Context mContext, Marker marker) {
        // Uses a longer AMapUtil.invokeNavi overload. The marker's title is passed next to the
        // same "latitude,longitude" string, so markers should have a title set.
        AMapUtil.invokeNavi(mContext,
                "drive",
                "",
                "",
                "", marker.getTitle(), marker.getPosition().latitude + "," + marker.getPosition().longitude,
                "",
                "智慧云");
    }
}
