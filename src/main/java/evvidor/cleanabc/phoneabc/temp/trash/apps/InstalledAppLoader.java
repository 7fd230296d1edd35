/*
 * Builds a list of AppInfo records for every application the PackageManager reports. Each record
 * gets the icon, label, package name, version name and a user-or-system flag. The PackageManager
 * is fetched once in the constructor and reused for every lookup.
 */
package evvidor.cleanabc.phoneabc.temp.trash.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import evvidor.cleanabc.phoneabc.temp.trash.utils.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppLoader {

	private Context context;
	private PackageManager packageManager;
	public InstalledAppLoader(Context context) {
		this.context = context;
		packageManager = context.getPackageManager();
	}
	/**
	 * 获取手机已安装的所有应用，PackageManager.GET_UNINSTALLED_PACKAGES代表已删除，但还有安装目录的
	 */
	public List<AppInfo> loadInstalledApps() {
		List<ApplicationInfo> listAppcations = packageManager
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		List<AppInfo> appInfos = new ArrayList<AppInfo>();
		for (ApplicationInfo info : listAppcations) {
			AppInfo appInfo = new AppInfo();
			appInfo.setIcon(info.loadIcon(packageManager));
			appInfo.setAppName(info.loadLabel(packageManager).toString());
			String packageName = info.packageName;
			appInfo.setPackageName(packageName);
			PackageInfo pi;
			// If the package vanished between listing and lookup, the version name stays unset but
			// the app is still added.
			try {
				pi = packageManager.getPackageInfo(packageName, 0);
				appInfo.setVersionName(pi.versionName);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}			
			appInfo.setUserApp(isUserApp(info));
			appInfos.add(appInfo);
		}
		return appInfos;
	}

	/**
	 * 判断是使用者安装的应用，还是系统的应用
	 */
	public boolean isUserApp(ApplicationInfo info) {
		// An updated system app counts as a user app. For example, FLAG_SYSTEM set with
		// FLAG_UPDATED_SYSTEM_APP set gives true, and FLAG_SYSTEM alone gives false.
		return (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
				|| (info.flags &ApplicationInfo.FLAG_SYSTEM) == 0;
	}
}
