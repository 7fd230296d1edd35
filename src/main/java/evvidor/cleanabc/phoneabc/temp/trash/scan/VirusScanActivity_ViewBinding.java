/*
 * ButterKnife.bind in VirusScanActivity.onCreate creates this binding, which fills the two
 * spinning images and the two ad containers. It fails at once if any id is missing or belongs to a
 * view of another type. unbind sets those four fields to null, and calling unbind a second time
 * throws.
 */
package evvidor.cleanabc.phoneabc.temp.trash.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

public class VirusScanActivity_ViewBinding implements Unbinder {
    private VirusScanActivity target;

    public VirusScanActivity_ViewBinding(VirusScanActivity target, View source) {
        this.target = target;

        target.iv_inside = Utils.findRequiredViewAsType(source, R.id.iv_inside, "field 'iv_inside'", ImageView.class);
        target.iv_outside = Utils.findRequiredViewAsType(source, R.id.iv_outside, "field 'iv_outside'", ImageView.class);
        target.relative_ad_34 = Utils.findRequiredViewAsType(source, R.id.relative_ad_34, "field 'relative_ad_34'", RelativeLayout.class);
        target.relative_ad_35 = Utils.findRequiredViewAsType(source, R.id.relative_ad_35, "field 'relative_ad_35'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VirusScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call take the throwing branch.
            this.target = null;

            target.iv_inside = null;
            target.iv_outside = null;
            target.relative_ad_34 = null;
            target.relative_ad_35 = null;

        }
    }
}
