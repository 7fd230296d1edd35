/*
 * Connects AppManagerCleanActivity's annotated view fields and its back-frame click for
 * ButterKnife. The constructor finds each required view in source by id, casts it to the field's
 * type and assigns it to the target. unbind removes the click listener and drops the references
 * this class holds.
 */
package evvidor.cleanabc.phoneabc.temp.trash.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

public class AppManagerCleanActivity_ViewBinding implements Unbinder {
  private AppManagerCleanActivity target;

  private View fanhuiView;

  public AppManagerCleanActivity_ViewBinding(final AppManagerCleanActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", FrameLayout.class);
    // Kept so unbind can detach the listener from this exact view.
    fanhuiView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", LinearLayout.class);
    target.appmanagerquan = Utils.findRequiredViewAsType(source, R.id.appmanagerquan, "field 'appmanagerquan'", RelativeLayout.class);
    target.relative_ad_10 = Utils.findRequiredViewAsType(source, R.id.relative_ad_10, "field 'relative_ad_10'", RelativeLayout.class);
    target.relative_ad_11 = Utils.findRequiredViewAsType(source, R.id.relative_ad_11, "field 'relative_ad_11'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // After the first unbind the view field is null, so a second call skips the listener removal.
    if (fanhuiView != null) {
      fanhuiView.setOnClickListener(null);
      fanhuiView = null;
    }
    target = null;
  }
}
