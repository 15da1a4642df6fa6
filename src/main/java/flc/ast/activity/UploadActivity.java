/*
 * Lists the selected album entries for upload and hands them to a background upload queue. Once
 * the list view has been laid out, it copies the current selection. When uploadStatus is 24 it
 * drops entries whose status is 1. It then adds the rest to the shared queue list without
 * duplicates and starts a BackupWorker thread if the queue's running flag is off. The adapter
 * shows a copy of the whole queue, and onDestroy passes the adapter's a_4 field back to the queue.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.videoeditor.ui.misc.AppPrefs;
import com.huawei.hms.videoeditor.ui.misc.AlbumSelection;
import com.huawei.hms.videoeditor.ui.misc.un1;
import com.huawei.hms.videoeditor.ui.misc.BackupWorker;
import com.huawei.hms.videoeditor.ui.misc.y3;
import com.huawei.hms.videoeditor.ui.misc.BackupQueue;

import dshark.mine.album.R;

import flc.ast.BaseAc;
import flc.ast.bean.PhoneAlbumBean;

import java.util.ArrayList;
import java.util.List;

public class UploadActivity extends BaseAc<y3> {

    public static int uploadStatus;
    private un1 mUploadAdapter;

    @Override
    public void initData() {
        // Posting to the list view defers the work to the UI thread's message queue, so it runs
        // after the current setup call returns rather than inside it.
        mDataBinding.d.post(new Runnable() {
            @Override
            public void run() {
                List<PhoneAlbumBean.ClassBean> clsBeans = AlbumSelection.f().a;
                // Working on a copy lets entries be removed below without changing the list held
                // by AlbumSelection.
                ArrayList<PhoneAlbumBean.ClassBean> newClsBeans = new ArrayList<>(clsBeans);
                //去重
                if (uploadStatus == 24) {
                    for (int i = 0; i < newClsBeans.size(); i++) {
                        PhoneAlbumBean.ClassBean clsBean = newClsBeans.get(i);
                        if (clsBean.getStatus() == 1) {
                            // Decrementing i after a removal re-checks the same index, which now
                            // holds the next element. For [1, 1, 0], both status-1 entries go and
                            // only the 0 entry stays.
                            newClsBeans.remove(i);
                            i--;
                        }
                    }
                }
                if (newClsBeans.size() == 0) {
                    // Nothing left to upload: the b view is shown and the list is hidden.
                    mDataBinding.b.setVisibility(View.VISIBLE);
                    mDataBinding.d.setVisibility(View.GONE);
                } else {
                    // The preference key_has_upload is set only when at least one entry reaches
                    // the queue.
                    AppPrefs.a.a.edit().putBoolean("key_has_upload", true).apply();
                    mDataBinding.b.setVisibility(View.GONE);
                    mDataBinding.d.setVisibility(View.VISIBLE);
                    //加入上传列表，未运行时启动后台线程
                    BackupQueue uploadManager = BackupQueue.b();
                    if (newClsBeans.size() != 0) {
                        // Adding under the list's lock keeps the additions from interleaving with
                        // other code that locks the same list, and contains() keeps an entry from
                        // being queued twice.
                        synchronized (uploadManager.a) {
                            for (PhoneAlbumBean.ClassBean bean : newClsBeans) {
                                if (!uploadManager.a.contains(bean)) {
                                    uploadManager.a.add(bean);
                                }
                            }
                        }
                        // The flag is set before the thread starts, so a later pass that sees it
                        // true adds to the queue without starting a second worker.
                        if (!uploadManager.b) {
                            uploadManager.b = true;
                            uploadManager.c = 0;
                            new Thread(new BackupWorker(uploadManager)).start();
                        }
                    }
                    // The adapter gets a fresh copy of the entire queue, so entries queued earlier
                    // are shown alongside the new ones.
                    mUploadAdapter.setNewInstance(new ArrayList<>(BackupQueue.b().a));
                }
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        mDataBinding.c.setOnClickListener(this);
        mDataBinding.d.setLayoutManager(new LinearLayoutManager(mContext));
        mUploadAdapter = new un1();
        mDataBinding.d.setAdapter(mUploadAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivUploadBack) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On teardown, the adapter's a_4 field is passed to the queue's c method.
        BackupQueue.b().c(mUploadAdapter.a_4);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_upload;
    }
}
