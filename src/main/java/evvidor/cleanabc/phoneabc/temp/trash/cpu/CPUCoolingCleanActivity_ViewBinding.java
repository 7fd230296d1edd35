/*
 * ButterKnife view binding for CPUCoolingCleanActivity. The constructor finds each required view
 * in the source view and assigns it to the activity's matching field. Both the fanhui and
 * cool_back views are wired to call onViewClicked. unbind removes those two click listeners and
 * clears the activity reference, so it must follow the constructor.
 */
package evvidor.cleanabc.phoneabc.temp.trash.cpu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.widget.CpuScanLineView;
import evvidor.cleanabc.phoneabc.temp.trash.widget.DivideImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

public class CPUCoolingCleanActivity_ViewBinding implements Unbinder {
  private CPUCoolingCleanActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View fanhuiView;

  private View coolBackView;

  public CPUCoolingCleanActivity_ViewBinding(CPUCoolingCleanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message. A layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", FrameLayout.class);
    fanhuiView = view;
    // Tapping fanhui or cool_back calls the same onViewClicked, and the debouncing listener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cool_back, "field 'cool_back' and method 'onViewClicked'");
    target.cool_back = Utils.castView(view, R.id.cool_back, "field 'cool_back'", ImageView.class);
    coolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views are only assigned, not clicked. Each lookup also checks that the view
    // has the declared type and throws on a mismatch.
    target.cpuFengshan = Utils.findRequiredViewAsType(source, R.id.cpu_fengshan, "field 'cpuFengshan'", ImageView.class);
    target.cpucoolingTv = Utils.findRequiredViewAsType(source, R.id.cpucooling_tv, "field 'cpucoolingTv'", TextView.class);
    target.quanWan = Utils.findRequiredViewAsType(source, R.id.quan_wan, "field 'quanWan'", LinearLayout.class);
    target.tvCpucooling = Utils.findRequiredViewAsType(source, R.id.tv_cpucooling, "field 'tvCpucooling'", TextView.class);
    target.wanchengFs = Utils.findRequiredViewAsType(source, R.id.wancheng_fs, "field 'wanchengFs'", LinearLayout.class);
    target.fengshan = Utils.findRequiredViewAsType(source, R.id.fengshan, "field 'fengshan'", LinearLayout.class);
    target.cooling = Utils.findRequiredViewAsType(source, R.id.cooling, "field 'cooling'", TextView.class);
    target.scanLineView = Utils.findRequiredViewAsType(source, R.id.cslv_cpu, "field 'scanLineView'", CpuScanLineView.class);
    target.divideImageView = Utils.findRequiredViewAsType(source, R.id.div_cpu, "field 'divideImageView'", DivideImageView.class);
    target.relative_ad_33 = Utils.findRequiredViewAsType(source, R.id.relative_ad_33, "field 'relative_ad_33'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Each listener is removed and its reference cleared, so the views no longer call into the
    // activity. A repeated unbind skips the null references.
    if (fanhuiView != null) {
      fanhuiView.setOnClickListener(null);
      fanhuiView = null;
    }
    if (coolBackView != null) {
      coolBackView.setOnClickListener(null);
      coolBackView = null;
    }
    // Clearing target leaves the binding with no link to the activity, so the binding no longer
    // keeps it in memory.
    target = null;
  }

}
