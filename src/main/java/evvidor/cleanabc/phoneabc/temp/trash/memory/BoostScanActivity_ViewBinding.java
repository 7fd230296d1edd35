/*
 * Connects BoostScanActivity to its inflated layout. The constructor finds each required view by
 * id, casts it to the field's type and assigns it to the activity. It attaches debounced click
 * listeners on fanhui and iv_clean, both forwarding to onViewClicked. unbind nulls those fields,
 * removes both listeners, and throws if it is called a second time; listView is looked up by the
 * activity itself with findViewById.
 */
package evvidor.cleanabc.phoneabc.temp.trash.memory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

public class BoostScanActivity_ViewBinding implements Unbinder {
    private BoostScanActivity target;

    private View fanhuiView;
    private View ivCleanView;

    public BoostScanActivity_ViewBinding(final BoostScanActivity target, View source) {
        this.target = target;

        View view;
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.tvGarbageKb = Utils.findRequiredViewAsType(source, R.id.tv_garbage_kb, "field 'tvGarbageKb'", TextView.class);
        // fanhui is both a field and a click target, so it is found once, cast, stored, and given
        // a listener.
        view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onViewClicked'");
        target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", FrameLayout.class);
        fanhuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_forward = Utils.findRequiredViewAsType(source, R.id.rl_forward, "field 'rl_forward'", RelativeLayout.class);
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_boost_circle, "field 'ivCircle'", ImageView.class);
        target.ivPlane = Utils.findRequiredViewAsType(source, R.id.iv_plane, "field 'ivPlane'", ImageView.class);
        target.relative_ad_20 = Utils.findRequiredViewAsType(source, R.id.relative_ad_20, "field 'relative_ad_20'", RelativeLayout.class);
        // iv_clean has a click handler but no field; ivCleanView holds the only reference, which
        // unbind needs to clear the listener.
        view = Utils.findRequiredView(source, R.id.iv_clean, "method 'onViewClicked'");
        ivCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BoostScanActivity target = this.target;
        // target also serves as the bound flag, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.tvGarbageKb = null;
        target.fanhui = null;
        target.rl_forward = null;
        target.ivCircle = null;
        target.ivPlane = null;
        target.relative_ad_20 = null;

        // Detaching the listeners releases their captured reference to target.
        fanhuiView.setOnClickListener(null);
        fanhuiView = null;
        ivCleanView.setOnClickListener(null);
        ivCleanView = null;
    }
}
