/*
 * Implements the ButterKnife binding for JunkCleanResultActivity. The constructor finds each
 * required view in source, casts it, and assigns it to the activity's fields. Three views act only
 * as click targets; each gets a debouncing listener that forwards to onViewClicked. unbind clears
 * the fields and listeners once and throws if it is called again.
 */
package evvidor.cleanabc.phoneabc.temp.trash.junk;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

public class JunkCleanResultActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released.
   */
  private JunkCleanResultActivity target;

  /**
   * These click-only views have no fields on the activity; they are kept here so unbind can remove
   * their listeners.
   */
  private View fanhuiView;
  private View llClick1View;
  private View llClick3View;

  public JunkCleanResultActivity_ViewBinding(final JunkCleanResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.smallA = Utils.findRequiredViewAsType(source, R.id.iv_small_a, "field 'smallA'", ImageView.class);
    target.fengShan = Utils.findRequiredViewAsType(source, R.id.rl_fengshan, "field 'fengShan'", RelativeLayout.class);
    target.il_boost = Utils.findRequiredViewAsType(source, R.id.il_boost, "field 'il_boost'", CardView.class);
    target.relative_ad_31 = Utils.findRequiredViewAsType(source, R.id.relative_ad_31, "field 'relative_ad_31'", RelativeLayout.class);
    target.relative_ad_32 = Utils.findRequiredViewAsType(source, R.id.relative_ad_32, "field 'relative_ad_32'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'onViewClicked'");
    fanhuiView = view;
    // The debouncing listener keeps rapid repeated taps from running onViewClicked more than once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click1, "method 'onViewClicked'");
    llClick1View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click3, "method 'onViewClicked'");
    llClick3View = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JunkCleanResultActivity target = this.target;
    // The binding can be released only once; a repeat call throws instead of acting on nulled
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallA = null;
    target.fengShan = null;
    target.il_boost = null;
    target.relative_ad_31 = null;
    target.relative_ad_32 = null;

    // Removing the listeners breaks the views' references, through the anonymous classes, to the
    // activity.
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    llClick1View.setOnClickListener(null);
    llClick1View = null;
    llClick3View.setOnClickListener(null);
    llClick3View = null;
  }
}
