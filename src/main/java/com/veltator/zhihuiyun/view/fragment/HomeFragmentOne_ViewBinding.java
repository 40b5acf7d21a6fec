/*
 * Connects views from a layout root to HomeFragmentOne's fields and sends their taps to its
 * handler methods, in the ButterKnife binding style. The constructor looks up fifteen views by id
 * and assigns each to a target field. Ten of them also get a debouncing click listener that calls
 * the matching target method, and those ten are kept in this object's own fields. unbind must be
 * called once, at teardown: it nulls the target's fields and detaches the ten listeners, and a
 * second call throws.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.veltator.zhihuiyun.R;

/**
 * Holds the target only between construction and unbind. A null target marks the binding as
 * already cleared.
 */
public class HomeFragmentOne_ViewBinding implements Unbinder {
  private HomeFragmentOne target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's own
   * fields have been nulled.
   */
  private View tvScanView;
  private View tvCityView;
  private View tvSelectView;
  private View tvSimplePostView;
  private View imOpenFlagView;
  private View imRefreshView;
  private View imDownFlagView;
  private View imMapAddView;
  private View imMapReduceView;
  private View imMapLocationView;

  /**
   * Every lookup is required. ButterKnife's Utils throws IllegalStateException naming the field
   * when an id is missing from source, and castView throws when a view has the wrong type. So the
   * layout must contain all fifteen ids with matching widget types.
   */
  @UiThread
  public HomeFragmentOne_ViewBinding(final HomeFragmentOne target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // A view that has a click handler is found once as a plain View and then cast for the field.
    // The same instance receives the listener and is stored in tvScanView.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClickScan'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    // DebouncingOnClickListener ignores taps on any debounced view until the main thread
    // re-enables clicks, so a quick double tap runs onClickScan once. The listener captures
    // target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClickChoiceCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChoiceCity();
      }
    });
    // vCity is bound with no listener and no cast, so its field takes the plain View that
    // findRequiredView returns.
    target.vCity = Utils.findRequiredView(source, R.id.v_city, "field 'vCity'");
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClickSearch'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    // Layout-only views such as linEdt, linTop, bmapView and tvKm are cast directly by
    // findRequiredViewAsType and get no stored copy here, because unbind has no listener of theirs
    // to remove.
    target.linEdt = Utils.findRequiredViewAsType(source, R.id.lin_edt, "field 'linEdt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_simple_post, "field 'tvSimplePost' and method 'onClickSimplePost'");
    target.tvSimplePost = Utils.castView(view, R.id.tv_simple_post, "field 'tvSimplePost'", TextView.class);
    tvSimplePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSimplePost();
      }
    });
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_open_flag, "field 'imOpenFlag' and method 'onClickOpenFlag'");
    target.imOpenFlag = Utils.castView(view, R.id.im_open_flag, "field 'imOpenFlag'", ImageView.class);
    imOpenFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenFlag();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_refresh, "field 'imRefresh' and method 'onClickRefresh'");
    target.imRefresh = Utils.castView(view, R.id.im_refresh, "field 'imRefresh'", ImageView.class);
    imRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_down_flag, "field 'imDownFlag' and method 'onClickDownFlag'");
    target.imDownFlag = Utils.castView(view, R.id.im_down_flag, "field 'imDownFlag'", ImageView.class);
    imDownFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownFlag();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_map_add, "field 'imMapAdd' and method 'onClickAdd'");
    target.imMapAdd = Utils.castView(view, R.id.im_map_add, "field 'imMapAdd'", ImageView.class);
    imMapAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_map_reduce, "field 'imMapReduce' and method 'onClickReduce'");
    target.imMapReduce = Utils.castView(view, R.id.im_map_reduce, "field 'imMapReduce'", ImageView.class);
    imMapReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_map_location, "field 'imMapLocation' and method 'onClickLocation'");
    target.imMapLocation = Utils.castView(view, R.id.im_map_location, "field 'imMapLocation'", ImageView.class);
    imMapLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the lines below can still null
    // its views. The null check makes a second unbind throw instead of passing silently.
    HomeFragmentOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.tvScan = null;
    target.tvCity = null;
    target.vCity = null;
    target.tvSelect = null;
    target.linEdt = null;
    target.tvSimplePost = null;
    target.linTop = null;
    target.imOpenFlag = null;
    target.imRefresh = null;
    target.imDownFlag = null;
    target.imMapAdd = null;
    target.imMapReduce = null;
    target.imMapLocation = null;
    target.tvKm = null;

    // Each anonymous listener holds target. Leaving them attached would keep the fragment
    // reachable for as long as these views are.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvSimplePostView.setOnClickListener(null);
    tvSimplePostView = null;
    imOpenFlagView.setOnClickListener(null);
    imOpenFlagView = null;
    imRefreshView.setOnClickListener(null);
    imRefreshView = null;
    imDownFlagView.setOnClickListener(null);
    imDownFlagView = null;
    imMapAddView.setOnClickListener(null);
    imMapAddView = null;
    imMapReduceView.setOnClickListener(null);
    imMapReduceView = null;
    imMapLocationView.setOnClickListener(null);
    imMapLocationView = null;
  }
}
