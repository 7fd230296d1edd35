/*
 * Shows the outcome of a virus scan for a list of VirusBean entries passed in the Intent under
 * "virus_list". When the list has entries, the screen fades to the warning colour and shows the
 * count. It adds one row per entry with an uninstall button and listens for package removals. Each
 * removal broadcast drops the matching row and list entry, tells the scanner's removal listener,
 * and switches to the clean result once the list is empty. The two bottom buttons open the boost
 * or cooling screen and close this one.
 */
package evvidor.cleanabc.phoneabc.temp.trash.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.base.BaseActivity;
import evvidor.cleanabc.phoneabc.temp.trash.cpu.CPUCoolingCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.virusengine.VirusScanner;
import evvidor.cleanabc.phoneabc.temp.trash.virusengine.VirusRemovalTracker;
import evvidor.cleanabc.phoneabc.temp.trash.virusengine.bean.VirusBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.loader.PrimaryAdLoader;

import java.util.Iterator;
import java.util.List;

public class VirusResultActivity extends BaseActivity {
    @BindView(R.id.tb_layout)
    Toolbar mToolbar;
    @BindView(R.id.iv_result_show)
    ImageView mResultShow;
    @BindView(R.id.tv_result_title)
    TextView mTitle;
    @BindView(R.id.tv_result_desc)
    TextView mDesc;
    @BindView(R.id.sv_virus)
    ScrollView mVirus;
    @BindView(R.id.ll_content)
    LinearLayout mContent;
    @BindView(R.id.relative_ad_39)
    RelativeLayout relative_ad_39;
    /**
     * Created in onCreate; it must exist before any row is built.
     */
    private LayoutInflater inflater;
    /**
     * Taken from a new VirusScanner in onCreate. It is told about every package removal this
     * screen receives.
     */
    private VirusRemovalTracker.RemovalListener removalListener;
    /**
     * Null until registerPackageReceiver runs, which happens only when the list has entries.
     */
    private PackageRemovedReceiver packageReceiver;
    /**
     * The entries still shown on screen. removeVirusByPackage shrinks it as apps are uninstalled,
     * and it is null when the Intent carried no list.
     */
    private List<VirusBean> virusList;

    /**
     * Each row is tagged with its package name, so removeVirusView can find it later with
     * findViewWithTag.
     */
    private View createVirusItemView(final String packageName, String virusName, String virusPath, String virusDesc) {
        // Passing mVirus with attachToRoot false applies its layout parameters without adding the
        // row. The caller adds the row to the list inside the ScrollView.
        View virusView = this.inflater.inflate(R.layout.item_virus_show, this.mVirus, false);
        virusView.setTag(packageName);
        TextView tvName = virusView.findViewById(R.id.tv_virus_name);
        TextView tvType = virusView.findViewById(R.id.tv_virus_type);
        TextView tvDesc = virusView.findViewById(R.id.tv_virus_desc);
        tvName.setText(virusName);
        tvType.setText(virusPath);
        tvDesc.setText(virusDesc);
        virusView.findViewById(R.id.tv_uninstall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DELETE with a package: Uri asks the system to show its uninstall prompt.
                // The row stays until the removal broadcast arrives.
                VirusResultActivity.this.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
            }
        });
        return virusView;
    }

    /**
     * Fades the view's background from the first colour resource to the second over duration
     * milliseconds; both result displays here use 600 ms.
     */
    public static void startColorTransition(View view, int duration, int... colorIds) {
        Context context = view.getContext();
        Drawable[] drawables = new Drawable[colorIds.length];
        for (int index = 0; index < drawables.length; index++) {
            drawables[index] = context.getResources().getDrawable(colorIds[index]);
        }

        TransitionDrawable transition = new TransitionDrawable(drawables);
        // setBackground exists only from API 16, so older versions fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(transition);
        } else {
            view.setBackgroundDrawable(transition);
        }
        transition.startTransition(duration);
    }

    /**
     * Removes only the first entry whose package matches, together with its row, and then stops. A
     * package that is not in the list changes nothing. Removing through the iterator avoids a
     * ConcurrentModificationException while looping.
     */
    private void removeVirusByPackage(String packageName) {
        if (this.virusList != null && !this.virusList.isEmpty()) {
            Iterator<VirusBean> iterator = this.virusList.iterator();
            while (iterator.hasNext()) {
                VirusBean virus = iterator.next();
                if (packageName.equals(virus.getPackageName())) {
                    this.removeVirusView(packageName);
                    iterator.remove();
                    // When the last entry goes, the screen switches to the clean result; for
                    // example, one entry is left and its app is uninstalled.
                    if (this.virusList.isEmpty()) {
                        this.showCleanResult();
                    }

                    return;
                }
            }

        }
    }

    /**
     * findViewWithTag compares tags with equals, so the package-name tag set in
     * createVirusItemView matches this string.
     */
    private void removeVirusView(String packageName) {
        View itemView = this.mVirus.findViewWithTag(packageName);
        if (itemView != null) {
            ((ViewGroup) itemView.getParent()).removeView(itemView);
        }

    }

    private void setupToolbar() {
        this.mToolbar.setTitle(this.getResources().getString(R.string.Scanning_1));
        this.mToolbar.setNavigationIcon(R.drawable.all_return);
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VirusResultActivity.this.finish();
            }
        });
    }

    private void registerPackageReceiver() {
        if (this.packageReceiver == null) {
            this.packageReceiver = new PackageRemovedReceiver();
            IntentFilter filter = new IntentFilter();
            // The data scheme is needed because package broadcasts carry a package: Uri, and a
            // filter without that scheme would not match them.
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addDataScheme("package");
            this.registerReceiver(this.packageReceiver, filter);
        }

    }

    /**
     * Does nothing when no receiver was registered, which is the case whenever the list arrived
     * null or empty.
     */
    private void unregisterPackageReceiver() {
        if (this.packageReceiver != null) {
            this.unregisterReceiver(this.packageReceiver);
        }

    }

    /**
     * For example, three entries give "3 problems found", while the background fades from the
     * normal colour to the warning colour.
     */
    private void showDangerResult() {
        startColorTransition(this.mContent, 600, R.color.security_normal, R.color.security_waring);
        this.mResultShow.setImageResource(R.drawable.ic_security_result_show_dan);
        this.mTitle.setText("Dangerous");
        this.mDesc.setText(this.virusList.size() + " problems found");
    }

    /**
     * Runs the fade in reverse, from the warning colour back to the normal one.
     */
    private void showCleanResult() {
        startColorTransition(this.mContent, 600, R.color.security_waring, R.color.security_normal);
        this.mResultShow.setImageResource(R.drawable.ic_security_result_show);
        this.mTitle.setText(this.getResources().getString(com.tools.libs.R.string.perfect));
        this.mDesc.setText("Your mobile phone is very clean");
    }

    /**
     * Builds one view per entry. A ScrollView accepts a single direct child, so the views go into
     * the list that it holds.
     */
    private void populateVirusList() {
        Iterator<VirusBean> iterator = this.virusList.iterator();

        while (iterator.hasNext()) {
            VirusBean virus = iterator.next();
            // The virus type is passed as the virusPath argument, so it ends up in the
            // tv_virus_type view.
            View itemView = this.createVirusItemView(virus.getPackageName(), virus.getVirusName(), virus.getVirusType(), virus.getVirusDesc());
            ((ViewGroup) this.mVirus.getChildAt(0)).addView(itemView);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_virus_result);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        this.inflater = LayoutInflater.from(this);
        PrimaryAdLoader.getInstance().loadInto(this, this.relative_ad_39);

        this.setupToolbar();
        this.removalListener = (new VirusScanner(this)).getRemovalListener();
        // Uses the same "virus_list" key that VirusScanActivity writes. The result is null if the
        // extra was absent or null.
        this.virusList = this.getIntent().getParcelableArrayListExtra("virus_list");
        // With no entries nothing else is set up: no receiver, no danger display and no rows.
        if (this.virusList != null && !this.virusList.isEmpty()) {
            this.registerPackageReceiver();
            this.showDangerResult();
            this.populateVirusList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterPackageReceiver();
    }

    public class PackageRemovedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getData() != null) {
                // For a package: Uri the scheme-specific part is the package name; for example,
                // package:a.b.c gives a.b.c.
                String packageName = intent.getData().getSchemeSpecificPart();
                // The list and rows are updated before the listener hears of the removal.
                VirusResultActivity.this.removeVirusByPackage(packageName);
                VirusResultActivity.this.removalListener.onPackageRemoved(packageName);
            }
        }
    }

    @OnClick({R.id.ll_click1, R.id.ll_click3})
    public void onViewClicked(View view) {
        // Both buttons open another screen and then finish this one, so pressing back does not
        // return here.
        switch (view.getId()) {
            case R.id.ll_click1:
                startActivity(new Intent(this, BoostScanActivity.class));
                finish();
                break;

            case R.id.ll_click3:
                startActivity(new Intent(this, CPUCoolingCleanActivity.class));
                finish();
                break;
        }
    }
}
