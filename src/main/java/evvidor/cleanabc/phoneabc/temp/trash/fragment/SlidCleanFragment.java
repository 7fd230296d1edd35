/*
 * A side-menu fragment that inflates its layout, binds its views through ButterKnife, and turns
 * taps into launches of other screens: phone cleaning, privacy, about, and a boost scan. The
 * binding made in onCreateView is kept in unbinder and released in onDestroyView, so the bound
 * fields are valid only between those two calls. Each resume loads one ad into each of two bound
 * containers.
 */
package evvidor.cleanabc.phoneabc.temp.trash.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.activity.AboutActivity;
import evvidor.cleanabc.phoneabc.temp.trash.activity.CellphoneCleanActivity;
import evvidor.cleanabc.phoneabc.temp.trash.activity.PrivacyActivity;
import evvidor.cleanabc.phoneabc.temp.trash.memory.BoostScanActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sio.fulloptimizer.R;
import com.tools.libs.main.huji.ads.manager.BannerAdManager;
import com.tools.libs.main.huji.ads.manager.DrawerAdManager;

public class SlidCleanFragment extends Fragment {

    /**
     * Holds the binding returned by ButterKnife.bind; unbind() nulls the bound fields, and a
     * second call throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.phone)
    RelativeLayout phone;
    @BindView(R.id.shezhi)
    RelativeLayout shezhi;
    @BindView(R.id.text_FR)
    TextView text_FR;
    @BindView(R.id.relative_ad_8)
    RelativeLayout relative_ad_8;
    @BindView(R.id.relative_ad_9)
    RelativeLayout relative_ad_9;
    @BindView(R.id.linear_1)
    LinearLayout linear_1;

    /**
     * Builds an explicit intent from the fragment's context. Extras are copied only when the
     * bundle is non-null, so callers that pass null start the screen with no extras.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_che_hua, container, false);
        // Binding must come before linear_1 is used, because that field stays null until bind
        // fills it.
        unbinder = ButterKnife.bind(this, view);
        linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BoostScanActivity.class);
                // BoostScanActivity receives the string extra "isclean" with the value "clean1";
                // how it is read is decided there.
                intent.putExtra("isclean", "clean1");
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no code may touch them until the next
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads load on every resume, not once, so returning to this fragment fills both containers
        // again.
        DrawerAdManager.getInstance().loadAd(getActivity(), relative_ad_8);
        BannerAdManager.getInstance().loadAd(getActivity(), relative_ad_9);
    }

    /**
     * about_us has no bound field; it exists only as a click target, so it is reached only through
     * this handler.
     */
    @OnClick({R.id.phone, R.id.shezhi,R.id.about_us})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.phone:
                openActivity(CellphoneCleanActivity.class, null);
                break;
            case R.id.shezhi:
                openActivity(PrivacyActivity.class, null);
                break;
            case R.id.about_us:
                // This branch starts the screen through the hosting activity instead of
                // openActivity, but it still sends an explicit intent with no extras.
                intent = new Intent(getActivity(), AboutActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }
}
