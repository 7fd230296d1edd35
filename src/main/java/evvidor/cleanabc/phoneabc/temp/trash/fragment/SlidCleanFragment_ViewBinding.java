/*
 * Implements the ButterKnife binding for SlidCleanFragment. The constructor looks up each view in
 * the inflated source, casts it, and stores it in the fragment's fields. It also attaches
 * debouncing click listeners that forward to onViewClicked. unbind undoes this once: it nulls the
 * fragment's fields and detaches the listeners. The target reference doubles as the flag that
 * marks the binding as live.
 */
package evvidor.cleanabc.phoneabc.temp.trash.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

public class SlidCleanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  private SlidCleanFragment target;

  /**
   * These views are kept here only so unbind can detach their listeners; aboutUsView has no
   * matching field on the fragment.
   */
  private View phoneView;
  private View shezhiView;

  private View aboutUsView;

  public SlidCleanFragment_ViewBinding(final SlidCleanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", RelativeLayout.class);
    phoneView = view;
    // Taps go through ButterKnife's debouncing listener, so rapid repeated taps do not each launch
    // a screen.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhi, "field 'shezhi' and method 'onViewClicked'");
    target.shezhi = Utils.castView(view, R.id.shezhi, "field 'shezhi'", RelativeLayout.class);
    shezhiView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_FR = Utils.findRequiredViewAsType(source, R.id.text_FR, "field 'text_FR'", TextView.class);
    target.relative_ad_8 = Utils.findRequiredViewAsType(source, R.id.relative_ad_8, "field 'relative_ad_8'", RelativeLayout.class);
    target.relative_ad_9 = Utils.findRequiredViewAsType(source, R.id.relative_ad_9, "field 'relative_ad_9'", RelativeLayout.class);
    target.linear_1 = Utils.findRequiredViewAsType(source, R.id.linear_1, "field 'linear_1'", LinearLayout.class);
    // about_us is bound only as a click source, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SlidCleanFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.shezhi = null;
    target.text_FR = null;
    target.relative_ad_8 = null;
    target.relative_ad_9 = null;
    target.linear_1 = null;

    // Clearing the listeners drops their captured reference to the fragment, so the views no
    // longer hold it.
    phoneView.setOnClickListener(null);
    phoneView = null;
    shezhiView.setOnClickListener(null);
    shezhiView = null;

    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
