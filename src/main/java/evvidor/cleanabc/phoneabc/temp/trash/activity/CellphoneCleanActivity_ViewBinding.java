/*
 * Connects CellphoneCleanActivity's back frame, title, device-info text views and two ad
 * containers for ButterKnife, and forwards back-frame clicks to onViewClicked. Each lookup throws,
 * using the given field description, if the id is missing from source or the view has another
 * type, so a layout that drops one of these ids fails at bind time. unbind detaches the click
 * listener and releases the target, but leaves the assigned fields in place.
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

public class CellphoneCleanActivity_ViewBinding implements Unbinder {
  private CellphoneCleanActivity target;

  private View barBackLayoutView;

  public CellphoneCleanActivity_ViewBinding(final CellphoneCleanActivity target, View source) {
    this.target = target;

    View view;
    // The back frame is fetched once as a plain view, cast for the field, and kept in
    // barBackLayoutView for unbind.
    view = Utils.findRequiredView(source, R.id.bar_back_layout, "field 'barBackLayout' and method 'onViewClicked'");
    target.barBackLayout = Utils.castView(view, R.id.bar_back_layout, "field 'barBackLayout'", FrameLayout.class);
    barBackLayoutView = view;
    // Debounced, so a burst of taps results in a single finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title view is bound here, and onCreate also looks it up again by the same id.
    target.barTitleCH = Utils.findRequiredViewAsType(source, R.id.bar_title_c_h, "field 'barTitleCH'", TextView.class);
    target.producer = Utils.findRequiredViewAsType(source, R.id.producer, "field 'producer'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
    target.system = Utils.findRequiredViewAsType(source, R.id.system, "field 'system'", TextView.class);
    target.runmemory = Utils.findRequiredViewAsType(source, R.id.runmemory, "field 'runmemory'", TextView.class);
    target.storagespace = Utils.findRequiredViewAsType(source, R.id.storagespace, "field 'storagespace'", TextView.class);
    target.elecctricity = Utils.findRequiredViewAsType(source, R.id.elecctricity, "field 'elecctricity'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.relative_ad_4 = Utils.findRequiredViewAsType(source, R.id.relative_ad_4, "field 'relative_ad_4'", RelativeLayout.class);
    target.relative_ad_5 = Utils.findRequiredViewAsType(source, R.id.relative_ad_5, "field 'relative_ad_5'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Null after the first unbind, so later calls only clear target.
    if (barBackLayoutView != null) {
      barBackLayoutView.setOnClickListener(null);
      barBackLayoutView = null;
    }
    target = null;
  }
}
