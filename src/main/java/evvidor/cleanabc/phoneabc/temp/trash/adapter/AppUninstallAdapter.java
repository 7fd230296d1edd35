/*
 * Fills a ListView with one row per AppInfo, showing the app's icon and name and an uninstall
 * button. Rows are recycled through an AppViewHolder stored as the view's tag. Each button click
 * builds a package URI from that row's app and starts the system uninstall screen through the
 * adapter's context. The list is held by reference, so a caller that changes it must call
 * notifyDataSetChanged.
 */
package evvidor.cleanabc.phoneabc.temp.trash.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.utils.AppInfo;

import com.sio.fulloptimizer.R;

import java.util.List;

public class AppUninstallAdapter extends BaseAdapter {

    private final List<AppInfo> apps;
    private final Context context;

    public AppUninstallAdapter(Context context, List<AppInfo> apps) {
        this.context = context;
        // The list is not copied; AppManagerCleanActivity refills the same cleanApps list it
        // passes in.
        this.apps = apps;
    }

    // 卸载程序
    public void uninstallApp(Uri packageURI) {
        // ACTION_DELETE with a package URI opens the system's uninstall prompt for that package.
        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
        context.startActivity(intent);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        AppViewHolder viewHolder = null;
        // A recycled row already carries its holder in its tag, which saves the three findViewById
        // calls.
        if (view == null) {
            viewHolder = new AppViewHolder();
            view = View.inflate(context, R.layout.appmanager_listview, null);
            viewHolder.icon = view.findViewById(R.id.im_icom_appmanager);
            viewHolder.name = view.findViewById(R.id.tv_name_appmanager);
            viewHolder.uninstallButton = view.findViewById(R.id.bt_uninst);
            view.setTag(viewHolder);
        } else {
            viewHolder = (AppViewHolder) view.getTag();
        }
        final AppInfo appInfo = apps.get(position);
        viewHolder.icon.setImageDrawable(appInfo.getIcon());
        viewHolder.name.setText(appInfo.getName());

        // The listener is replaced on every bind, so a recycled row uninstalls the app it now
        // shows and not the one it held before; for a package name p the URI is "package:"
        // followed by p.
        viewHolder.uninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uninstallApp(Uri.parse("package:" + appInfo.getPackageName()));

            }
        });
        return view;
    }

    public class AppViewHolder {
        public ImageView icon;
        public TextView name;
        public Button uninstallButton;
    }
}
