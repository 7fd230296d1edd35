/*
 * Connects BoostResultActivity to its inflated layout. The constructor finds each required view by
 * id, casts it to the field's type and assigns it to the activity. It also attaches debounced
 * click listeners that all forward to onViewClicked. unbind reverses this by nulling the
 * activity's fields and detaching the listeners, and it works only once.
 */
package evvidor.cleanabc.phoneabc.temp.trash.memory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

public class BoostResultActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private BoostResultActivity target;

    /**
     * Kept so that unbind can remove the listeners. ll_click2 and ll_click3 have no field on the
     * activity, so these references are the only handles to those views.
     */
    private View fanhui1View;
    private View llClick2View;
    private View llClick3View;

    public BoostResultActivity_ViewBinding(final BoostResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source; the description string names the
        // field and the method for that error message.
        view = Utils.findRequiredView(source, R.id.fanhui1, "field 'fanhui1' and method 'onViewClicked'");
        // castView checks that the view is a FrameLayout and, if it is not, fails with the
        // description.
        target.fanhui1 = Utils.castView(view, R.id.fanhui1, "field 'fanhui1'", FrameLayout.class);
        fanhui1View = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap cannot run finish or startActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mo = Utils.findRequiredViewAsType(source, R.id.mo, "field 'mo'", TextView.class);
        target.cleanMb = Utils.findRequiredViewAsType(source, R.id.clean_mb, "field 'cleanMb'", TextView.class);
        target.cleanWancheng = Utils.findRequiredViewAsType(source, R.id.clean_wancheng, "field 'cleanWancheng'", LinearLayout.class);
        target.mPlane = Utils.findRequiredViewAsType(source, R.id.iv_plane, "field 'mPlane'", ImageView.class);
        target.quan = Utils.findRequiredViewAsType(source, R.id.quan, "field 'quan'", LinearLayout.class);
        target.relative_ad_21 = Utils.findRequiredViewAsType(source, R.id.relative_ad_21, "field 'relative_ad_21'", RelativeLayout.class);
        target.relative_ad_22 = Utils.findRequiredViewAsType(source, R.id.relative_ad_22, "field 'relative_ad_22'", RelativeLayout.class);
        // Only a listener is attached here; the view is not assigned to any activity field.
        view = Utils.findRequiredView(source, R.id.ll_click2, "method 'onViewClicked'");
        llClick2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_click3, "method 'onViewClicked'");
        llClick3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BoostResultActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above catches any repeat call.
        this.target = null;

        target.fanhui1 = null;
        target.mo = null;
        target.cleanMb = null;
        target.cleanWancheng = null;
        target.mPlane = null;
        target.quan = null;
        target.relative_ad_21 = null;
        target.relative_ad_22 = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity through them.
        fanhui1View.setOnClickListener(null);
        fanhui1View = null;
        llClick2View.setOnClickListener(null);
        llClick2View = null;
        llClick3View.setOnClickListener(null);
        llClick3View = null;
    }
}
