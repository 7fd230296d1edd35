/*
 * Binds the five views that CPUScanningActivity declares with ButterKnife annotations. The
 * constructor finds each view by id in the given root, checks its type and assigns the activity's
 * field, and it fails if an id is missing or has another type. No click listeners are set, so
 * unbind only clears the fields and the target, and it throws if called a second time.
 */
package evvidor.cleanabc.phoneabc.temp.trash.cpu;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import evvidor.cleanabc.phoneabc.temp.trash.widget.DivideImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

public class CPUScanningActivity_ViewBinding implements Unbinder {
  private CPUScanningActivity target;

  public CPUScanningActivity_ViewBinding(CPUScanningActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'mToolbar'", Toolbar.class);
    // div_scan is cast to DivideImageView, so the layout must use that class for this id or
    // binding fails.
    target.mScan = Utils.findRequiredViewAsType(source, R.id.div_scan, "field 'mScan'", DivideImageView.class);
    target.mScanLine = Utils.findRequiredViewAsType(source, R.id.iv_scan_line, "field 'mScanLine'", ImageView.class);
    target.relative_ad_12 = Utils.findRequiredViewAsType(source, R.id.relative_ad_12, "field 'relative_ad_12'", RelativeLayout.class);
    target.relative_ad_13 = Utils.findRequiredViewAsType(source, R.id.relative_ad_13, "field 'relative_ad_13'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CPUScanningActivity target = this.target;
    // target is cleared before the fields, so any later call trips this guard.
    if (target == null)throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mToolbar = null;
    target.mScan = null;
    target.mScanLine = null;
    target.relative_ad_12 = null;
    target.relative_ad_13 = null;
  }
}
