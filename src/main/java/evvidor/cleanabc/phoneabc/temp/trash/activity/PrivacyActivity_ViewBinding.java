/*
 * ButterKnife view binding for PrivacyActivity. The constructor looks up the back bar, title and
 * two ad containers in the given source view and assigns them to the activity's fields. It also
 * wires the back bar's click to onViewClicked. unbind later detaches that click listener and drops
 * the activity reference, so it must run only after the constructor.
 */
package evvidor.cleanabc.phoneabc.temp.trash.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it.
   */
  private View barBackView;

  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bar_back_layout, "field 'barBackLayout' and method 'onViewClicked'");
    target.barBackLayout = Utils.castView(view, R.id.bar_back_layout, "field 'barBackLayout'", FrameLayout.class);
    barBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barTitleCH = Utils.findRequiredViewAsType(source, R.id.bar_title_c_h, "field 'barTitleCH'", TextView.class);
    target.relative_ad_18 = Utils.findRequiredViewAsType(source, R.id.relative_ad_18, "field 'relative_ad_18'", RelativeLayout.class);
    target.relative_ad_28 = Utils.findRequiredViewAsType(source, R.id.relative_ad_28, "field 'relative_ad_28'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind call a no-op instead of a NullPointerException.
    if (barBackView != null) {
      barBackView.setOnClickListener(null);
      barBackView = null;
    }
    target = null;
  }

}
