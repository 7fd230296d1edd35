/*
 * Binds the views and click handlers that CPUCoolingResultActivity declares with ButterKnife
 * annotations. The constructor finds each view by id in the given root, casts it to the field's
 * type and assigns it to the activity, and it fails if an id is missing or has another type. Three
 * clickable views pass their taps to goBack. unbind may run only once: it clears every field,
 * detaches the three listeners, and throws if the bindings are already cleared.
 */
package evvidor.cleanabc.phoneabc.temp.trash.cpu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

public class CPUCoolingResultActivity_ViewBinding implements Unbinder {
  private CPUCoolingResultActivity activity;
  
  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View reBackView;
  
  private View llClick1View;
  
  private View llClick2View;

  public CPUCoolingResultActivity_ViewBinding(CPUCoolingResultActivity activity, View source) {
    this.activity = activity;
    
    // Reused for each clickable view: it is found, stored in its field, and then given a listener.
    View view;
    activity.cpucoolingTv = Utils.findRequiredViewAsType(source, R.id.cpucool_tv, "field 'cpucoolingTv'", TextView.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both uses of this id.
    view = Utils.findRequiredView(source, R.id.result_back, "field 'reBack' and method 'goBack'");
    activity.reBack = Utils.castView(view, R.id.result_back, "field 'reBack'", ImageView.class);
    
    this.reBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        	activity.goBack(p0);
      }
    });
    activity.mDynamicLayout = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'mDynamicLayout'", RelativeLayout.class);
    activity.rlSnow = Utils.findRequiredViewAsType(source, R.id.rl_snow, "field 'rlSnow'", RelativeLayout.class);
    activity.ivSnow = Utils.findRequiredViewAsType(source, R.id.iv_snow, "field 'ivSnow'", ImageView.class);
    activity.ivRota = Utils.findRequiredViewAsType(source, R.id.iv_rota, "field 'ivRota'", ImageView.class);
    activity.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    activity.relative_ad_14 = Utils.findRequiredViewAsType(source, R.id.relative_ad_14, "field 'relative_ad_14'", RelativeLayout.class);
    activity.relative_ad_15 = Utils.findRequiredViewAsType(source, R.id.relative_ad_15, "field 'relative_ad_15'", RelativeLayout.class);
    activity.relative_ad_17 = Utils.findRequiredViewAsType(source, R.id.relative_ad_17, "field 'relative_ad_17'", RelativeLayout.class);
    activity.relative_ad_19 = Utils.findRequiredViewAsType(source, R.id.relative_ad_19, "field 'relative_ad_19'", RelativeLayout.class);
    // ll_click1 and ll_click2 have no field in the activity, so only these references keep them
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_click1, "method 'goBack'");
    this.llClick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        	activity.goBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click2, "method 'goBack'");
    this.llClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        	activity.goBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CPUCoolingResultActivity activity = this.activity;
    // this.activity is cleared before the fields, so any later call trips this guard.
    if (activity == null)throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.cpucoolingTv = null;
    activity.reBack = null;
    activity.mDynamicLayout = null;
    activity.rlSnow = null;
    activity.ivSnow = null;
    activity.ivRota = null;
    activity.tv_temperature = null;
    activity.relative_ad_14 = null;
    activity.relative_ad_15 = null;
    activity.relative_ad_17 = null;
    activity.relative_ad_19 = null;
    reBackView.setOnClickListener(null);
    reBackView = null;
    llClick1View.setOnClickListener(null);
    llClick1View = null;
    llClick2View.setOnClickListener(null);
    llClick2View = null;
  }
}
