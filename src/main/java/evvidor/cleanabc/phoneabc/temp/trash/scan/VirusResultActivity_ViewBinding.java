/*
 * ButterKnife.bind in VirusResultActivity.onCreate finds and constructs this binding by its class
 * name. The constructor fills seven view fields and attaches debounced click handlers to two
 * containers, and unbind reverses every step.
 */
package evvidor.cleanabc.phoneabc.temp.trash.scan;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sio.fulloptimizer.R;

/**
 * Wires the view fields and the onViewClicked clicks of VirusResultActivity to the inflated
 * layout.
 */
public class VirusResultActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private VirusResultActivity target;
    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View clickView1;
    private View clickView3;

    public VirusResultActivity_ViewBinding(final VirusResultActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from the layout or the view has another type. A layout change therefore shows up
        // at bind time rather than at first use.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'mToolbar'", Toolbar.class);
        target.mVirus = Utils.findRequiredViewAsType(source, R.id.sv_virus, "field 'mVirus'", ScrollView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContent'", LinearLayout.class);
        target.mResultShow = Utils.findRequiredViewAsType(source, R.id.iv_result_show, "field 'mResultShow'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'mTitle'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.tv_result_desc, "field 'mDesc'", TextView.class);
        target.relative_ad_39 = Utils.findRequiredViewAsType(source, R.id.relative_ad_39, "field 'relative_ad_39'", RelativeLayout.class);
        View view;
        // The quoted method text is used only in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.ll_click1, "method 'onViewClicked'");
        clickView1 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both handlers pass the clicked view on, and onViewClicked tells them apart by
                // id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_click3, "method 'onViewClicked'");
        clickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws because the first call already set target to null.
        VirusResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the fields and the listeners means neither the activity nor the two views
            // keep the other reachable through this binding.
            this.target = null;
            target.mToolbar = null;
            target.mVirus = null;
            target.mContent = null;
            target.mResultShow = null;
            target.mTitle = null;
            target.mDesc = null;
            target.relative_ad_39 = null;
            this.clickView1.setOnClickListener(null);
            this.clickView1 = null;
            this.clickView3.setOnClickListener(null);
            this.clickView3 = null;
        }
    }
}
