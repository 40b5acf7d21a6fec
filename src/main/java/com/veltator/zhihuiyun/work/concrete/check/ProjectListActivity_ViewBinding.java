/*
 * Binds ProjectListActivity's four views from a root view and routes clicks on tv_select to
 * onClickSearch and row taps on lv_project to onItemClickList. The field-and-method strings
 * describe which binding failed if a required view is absent. unbind reverses every assignment and
 * detaches both listeners. It may run only once.
 */
package com.veltator.zhihuiyun.work.concrete.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltator.zhihuiyun.R;

public class ProjectListActivity_ViewBinding implements Unbinder {
  private ProjectListActivity target;

  /**
   * Kept so unbind can detach listeners after the activity's fields have been nulled.
   */
  private View viewTvSelect;
  private View viewLvProject;

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListActivity_ViewBinding(final ProjectListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClickSearch'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one tap opens the search
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_project, "field 'lvProject' and method 'onItemClickList'");
    target.lvProject = Utils.castView(view, R.id.lv_project, "field 'lvProject'", ListView.class);
    viewLvProject = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is forwarded; the clicked view and row id are ignored.
        target.onItemClickList(p2);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_no_data, "field 'linNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListActivity target = this.target;
    // A second call throws. The target is cleared first, so any later call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.lvProject = null;
    target.tvNoData = null;
    target.linNoData = null;

    // Detaching listeners stops the retained views from calling into a released activity.
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    ((AdapterView<?>) viewLvProject).setOnItemClickListener(null);
    viewLvProject = null;
  }
}
