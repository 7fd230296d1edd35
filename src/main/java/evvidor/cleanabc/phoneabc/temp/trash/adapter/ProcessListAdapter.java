/*
 * Fills a ListView with one row per AppProcessBean, showing the icon and name from its base bean
 * and its memory value formatted by FileSizeFormatter. Rows are recycled through a
 * ProcessViewHolder kept in the view's tag. Only getCount and getView read the list: getItem
 * always returns null and getItemId always returns 0, so callers cannot look up items or ids
 * through the adapter.
 */
package evvidor.cleanabc.phoneabc.temp.trash.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppProcessBean;
import evvidor.cleanabc.phoneabc.temp.trash.utils.FileSizeFormatter;

import com.sio.fulloptimizer.R;

import java.util.List;

public class ProcessListAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes to the caller's list appear after notifyDataSetChanged.
     */
    private final List<AppProcessBean> processes;

    private final Context context;

    public ProcessListAdapter(Context context, List<AppProcessBean> processes) {
        this.context = context;
        this.processes = processes;
    }

    @Override
    public int getCount() {
        return processes.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ProcessViewHolder holder = null;
        // A new row inflates the layout and caches its three child views in a holder; a recycled
        // row reads that holder back from its tag.
        if (view == null) {
            holder = new ProcessViewHolder();
            view = View.inflate(context, R.layout.memory_listview, null);
            holder.icon = view.findViewById(R.id.im_icon_clean);
            holder.name = view.findViewById(R.id.tv_name_clean);
            holder.cacheSize = view.findViewById(R.id.tv_huancun_clean);
            view.setTag(holder);
        } else {
            holder = (ProcessViewHolder) view.getTag();
        }
        AppProcessBean processBean = processes.get(position);
        holder.icon.setImageDrawable(processBean.getBaseBean().getIcon());
        holder.name.setText(processBean.getBaseBean().getAppName());
        // The memory value is passed through FileSizeFormatter before it is shown in the size
        // column.
        holder.cacheSize.setText(FileSizeFormatter.format(processBean.getMemory()));
        return view;
    }

    class ProcessViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView cacheSize;

    }

}
