/*
 * Starts a scan as soon as the service is created and keeps the converted results in virusBeans,
 * which bound clients read through VirusBinder and getVirusBeans. initEngine must run before
 * startScan because the listener used to load lists comes from the engine. startScan loads one
 * list and scans it if it holds entries. Otherwise it loads a second list, passes its entries to
 * removeViruses and scans that same list. In both branches onResult converts the raw results.
 */
package evvidor.cleanabc.phoneabc.temp.trash.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import evvidor.cleanabc.phoneabc.temp.trash.model.bean.AppBean;
import evvidor.cleanabc.phoneabc.temp.trash.virusengine.VirusRemovalTracker;
import evvidor.cleanabc.phoneabc.temp.trash.virusengine.VirusScanner;
import evvidor.cleanabc.phoneabc.temp.trash.virusengine.bean.VirusBean;

import com.trustlook.sdk.b.b;
import com.trustlook.sdk.b.d;

import java.util.ArrayList;
import java.util.List;

public class VirusService extends Service {
    private VirusRemovalTracker virusEngine;
    private List<b> scanList; // 扫描结果
    private VirusRemovalTracker.RemovalListener removalListener; // 删除扫描的病毒结果监听

    private boolean scanInProgress;
    private ArrayList<VirusBean> virusBeans = new ArrayList<>();

    /**
     * Returns the live list, which convertToVirusBeans clears and refills in place, so a caller
     * holding it sees its contents replaced after each result.
     */
    public ArrayList<VirusBean> getVirusBeans() {
        return virusBeans;
    }

    public class VirusBinder extends Binder {
        public VirusService getService() {
            return VirusService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new VirusBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initEngine();
        startScan();
    }

    private ArrayList<VirusBean> convertToVirusBeans(List<b> value) {
        // Reuses the field's list instead of making a new one, so the assignment in onResult keeps
        // the same object; a null result leaves the list empty.
        virusBeans.clear();

        if (value == null) {
            return virusBeans;
        } else {
            for (b info : value) {
                virusBeans.add(new VirusBean(AppBean.getAppLabel(this, info.a()), info.a(), info.f(), VirusScanner.getVirusDesc(this, info.f())));
            }
        }
        return virusBeans;
    }

    private void initEngine() {
        this.virusEngine = new VirusScanner(this);
        this.removalListener = this.virusEngine.getRemovalListener();
    }

    private void startScan() {

        scanInProgress = false;

        this.removalListener.loadVirusList(new VirusRemovalTracker.RemovalListener.ListCallback() {

            @Override
            public void onList(List<d> virusList) {

                if (virusList != null && !virusList.isEmpty()) {

                    virusEngine.scanVirus(virusList, new VirusRemovalTracker.ScanCallback() {

                        @Override
                        public void onError(String e) {
                        }

                        @Override
                        public void onResult(List<b> value) {
                            virusBeans = convertToVirusBeans(value);
                        }

                    }, 7);
                } else {
                    removalListener.loadRemovalList(new VirusRemovalTracker.RemovalListener.ListCallback() {

                        @Override
                        public void onList(List<d> virusList) {
                            // The scan below starts right after removal is requested, without
                            // waiting for onRemoved.
                            removalListener.removeViruses(virusList, new VirusRemovalTracker.RemovalListener.RemoveCallback() {

                                @Override
                                public void onRemoved() {
                                }
                            });
                            virusEngine.scanVirus(virusList, new VirusRemovalTracker.ScanCallback() {

                                @Override
                                public void onError(String e) {
                                }

                                @Override
                                public void onResult(List<b> value) {
                                    virusBeans = convertToVirusBeans(value);
                                }

                            }, 7);
                        }
                    });
                }

            }

        });
    }

    public List<b> getScanResults() {
        return scanList;
    }

}
