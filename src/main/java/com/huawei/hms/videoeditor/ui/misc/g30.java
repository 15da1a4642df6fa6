/*
 * Computes MD5 hashes for the items of a list of phone album groups on a background task and
 * stores each hash on the item itself. Then, if asked and a user is signed in, it fetches the
 * cloud album's MD5 list and sets each item's status to 1 when its hash is there and 0 when it is
 * not. The items are changed in place, so any screen holding the same list sees the new hashes and
 * statuses. Hashing has to finish before marking, which is why the cloud query starts only in the
 * completion callback.
 */
package com.huawei.hms.videoeditor.ui.misc;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.cloud.album.lib.bean.PhotoMd5Info;
import com.valtaza.usersys.lib.UserModule;

import flc.ast.bean.PhoneAlbumBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Hashes the phone's pictures and videos and marks those the signed-in user already has in the
 * cloud (status 1), so the gallery and the backup picker can show them as backed up.
 */
public class g30 {
    /**
     * When true, items that already carry a non-empty MD5 keep it; when false, every item is
     * hashed again.
     */
    private final boolean a;

    /** @param skipHashed hash only the items that have no MD5 yet */
    public g30(boolean skipHashed) {
        a = skipHashed;
    }

    public void b(boolean markBackedUp, List<PhoneAlbumBean> groups) {
        // A null list does nothing, not even the cloud query.
        if (groups == null) {
            return;
        }
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                for (PhoneAlbumBean group : groups) {
                    for (PhoneAlbumBean.ClassBean bean : group.getClassBeanList()) {
                        if (!a || bean.getMd5String() == null || bean.getMd5String().isEmpty()) {
                            bean.setMd5String(FileUtils.getFileMD5ToString(bean.getPath()).toLowerCase());
                        }
                    }
                }
                // The true only signals completion; accept does not read it.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean hashed) {
                // With no signed-in user, or when marking is not asked for, statuses stay as they
                // were.
                if (markBackedUp && UserModule.userManager().getUserLiveData().getValue() != null) {
                    // The reply's code and message are not read, so whatever data arrives, null
                    // included, goes to mark.
                    CloudAlbumModule.b().getAllPhotoMd5(null, (code, msg, data) -> mark(groups, data));
                }
            }
        });
    }

    private static void mark(List<PhoneAlbumBean> groups, List<PhotoMd5Info> infos) {
        Set<String> inCloud = new HashSet<>();
        // A null list counts as empty, so every item then gets status 0. Only entries with status
        // 1 count, and they are lowercased to match the lowercased local hashes.
        for (PhotoMd5Info info : infos == null ? Collections.<PhotoMd5Info>emptyList() : infos) {
            if (info.status == 1 && info.md5sum != null) {
                inCloud.add(info.md5sum.toLowerCase());
            }
        }
        for (PhoneAlbumBean group : groups) {
            for (PhoneAlbumBean.ClassBean bean : group.getClassBeanList()) {
                bean.setStatus(inCloud.contains(bean.getMd5String()) ? 1 : 0);
            }
        }
    }
}
