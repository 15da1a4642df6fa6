/*
 * Packs many one-step deferred actions into a single Runnable. Each constructor stores a numeric
 * kind together with its argument, and run() switches on that kind, casts the argument back and
 * invokes the matching method. Most branches are a single call. Kind 11 runs a loop that removes
 * pooled connections and then sleeps until the next check is due. Kind 12 extracts and loads a
 * bundled model asset and then applies analytics settings read from ConfigStore. Kind 13 executes
 * a request session when it is ready.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.os.HandlerThread;
import android.util.Pair;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.f;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.videoeditor.ai.p.S;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEVisibleAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.impl.HairDyeingEffect;
import com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.HmcVideoDecoder;
import com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.I;
import com.huawei.hms.videoeditor.sdk.lane.HVEAudioLane;
import com.huawei.hms.videoeditor.sdk.lane.HVEVideoLane;
import com.huawei.hms.videoeditor.ui.common.shot.VideoCropView;
import com.huawei.hms.videoeditor.ui.common.utils.MediaDataDownSampleManager;
import com.huawei.hms.videoeditor.ui.common.utils.ToastUtils;
import com.huawei.hms.videoeditor.ui.mediaeditor.ai.ViewFileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.zip.ZipInputStream;

public final class RunnableDispatcher implements Runnable {

    /**
     * Selects the branch in run(). Each constructor fixes one value from 0 to 29, and the numbers
     * do not follow the order of the constructors.
     */
    public final int kind;
    /**
     * The object the chosen branch casts back and acts on. Only the constructor that set kind
     * assigns it, so its type matches the cast in that branch.
     */
    public final Object target;

    /**
     * Kind 12: the context supplies the external cache directory and the assets used to extract
     * the model.
     */
    public RunnableDispatcher(Context context) {
        this.kind = 12;
        this.target = context;
    }

    public RunnableDispatcher(HandlerThread handlerThread) {
        this.kind = 8;
        this.target = handlerThread;
    }

    public RunnableDispatcher(Toolbar toolbar) {
        this.kind = 0;
        this.target = toolbar;
    }

    public RunnableDispatcher(com.google.android.exoplayer2.drm.a drm) {
        this.kind = 3;
        this.target = drm;
    }

    public RunnableDispatcher(com.google.android.exoplayer2.h0 player) {
        this.kind = 2;
        this.target = player;
    }

    public RunnableDispatcher(DashMediaSource dashMediaSource) {
        this.kind = 5;
        this.target = dashMediaSource;
    }

    public RunnableDispatcher(f hlsWrapper) {
        this.kind = 6;
        this.target = hlsWrapper;
    }

    public RunnableDispatcher(com.google.android.exoplayer2.source.rtsp.i rtspClient) {
        this.kind = 7;
        this.target = rtspClient;
    }

    public RunnableDispatcher(DefaultTimeBar defaultTimeBar) {
        this.kind = 9;
        this.target = defaultTimeBar;
    }

    public RunnableDispatcher(PlayerControlView playerControlView) {
        this.kind = 10;
        this.target = playerControlView;
    }

    public RunnableDispatcher(com.huawei.hms.network.embedded.k6 connectionPool) {
        this.kind = 11;
        this.target = connectionPool;
    }

    public RunnableDispatcher(S task) {
        this.kind = 14;
        this.target = task;
    }

    public RunnableDispatcher(com.huawei.hms.videoeditor.ai.p.p processor) {
        this.kind = 15;
        this.target = processor;
    }

    public RunnableDispatcher(HVEAsset asset) {
        this.kind = 25;
        this.target = asset;
    }

    public RunnableDispatcher(com.huawei.hms.videoeditor.sdk.c editor) {
        this.kind = 18;
        this.target = editor;
    }

    public RunnableDispatcher(HVEEffect effect) {
        this.kind = 16;
        this.target = effect;
    }

    public RunnableDispatcher(HairDyeingEffect hairDyeingEffect) {
        this.kind = 19;
        this.target = hairDyeingEffect;
    }

    public RunnableDispatcher(com.huawei.hms.videoeditor.sdk.effect.impl.v effect) {
        this.kind = 17;
        this.target = effect;
    }

    public RunnableDispatcher(com.huawei.hms.videoeditor.sdk.effect.scriptable.h scriptable) {
        this.kind = 20;
        this.target = scriptable;
    }

    public RunnableDispatcher(com.huawei.hms.videoeditor.sdk.engine.ai.b engine) {
        this.kind = 21;
        this.target = engine;
    }

    public RunnableDispatcher(HmcVideoDecoder hmcVideoDecoder) {
        this.kind = 22;
        this.target = hmcVideoDecoder;
    }

    public RunnableDispatcher(I codec) {
        this.kind = 23;
        this.target = codec;
    }

    public RunnableDispatcher(VideoCropView videoCropView) {
        this.kind = 26;
        this.target = videoCropView;
    }

    public RunnableDispatcher(MediaDataDownSampleManager mediaDataDownSampleManager) {
        this.kind = 27;
        this.target = mediaDataDownSampleManager;
    }

    public RunnableDispatcher(ToastUtils toastUtils) {
        this.kind = 28;
        this.target = toastUtils;
    }

    public RunnableDispatcher(ViewFileActivity viewFileActivity) {
        this.kind = 29;
        this.target = viewFileActivity;
    }

    /**
     * Kind 1: run() reads the controller's loadMoreListener when it runs, not at construction, so
     * a listener set later is still notified.
     */
    public RunnableDispatcher(LoadMoreController controller) {
        this.kind = 1;
        this.target = controller;
    }

    /**
     * Kind 13: the processor's invalid flag is checked at run time, not when this dispatcher is
     * built.
     */
    public RunnableDispatcher(RequestProcessor processor) {
        this.kind = 13;
        this.target = processor;
    }

    public RunnableDispatcher(MediaTask task) {
        this.kind = 4;
        this.target = task;
    }

    /**
     * Kind 24: the string is passed as-is to a static HVEAudioLane method.
     */
    public RunnableDispatcher(String str) {
        this.kind = 24;
        this.target = str;
    }

    /**
     * Both fields are final, so every call repeats the same action on the same target.
     */
    @Override
    public final void run() {
        // Each case returns as soon as its work is done, so none falls through. Case 11 leaves
        // only through the return inside its loop.
        switch (this.kind) {
            case 0:
                ((Toolbar) this.target).invalidateMenu();
                return;
            case 1: {
                LoadMoreController controller = (LoadMoreController) this.target;
                OnLoadMoreListener listener = controller.loadMoreListener;
                // When no listener is set, nothing happens.
                if (listener != null) {
                    listener.onLoadMore();
                }
                return;
            }
            case 2: {
                com.google.android.exoplayer2.h0 player = (com.google.android.exoplayer2.h0) this.target;
                int ignored = ((com.google.android.exoplayer2.h0.c) null).b;
                player.d();
                return;
            }
            case 3:
                ((com.google.android.exoplayer2.drm.a) this.target).b(null);
                return;
            case 4: {
                MediaTask task = (MediaTask) this.target;
                Map<String, String> headers = MediaTask.HEADERS;
                task.update();
                return;
            }
            case 5: {
                DashMediaSource dashMediaSource = (DashMediaSource) this.target;
                int ignored = DashMediaSource.P;
                dashMediaSource.H();
                return;
            }
            case 6: {
                f hlsWrapper = (f) this.target;
                // The flag is set before C() is called, so C() already sees it as true.
                hlsWrapper.C = true;
                hlsWrapper.C();
                return;
            }
            case 7:
                com.google.android.exoplayer2.source.rtsp.i.a((com.google.android.exoplayer2.source.rtsp.i) this.target);
                return;
            case 8:
                ((HandlerThread) this.target).quit();
                return;
            case 9: {
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                int ignored = DefaultTimeBar.N;
                defaultTimeBar.g(false);
                return;
            }
            case 10:
                ((PlayerControlView) this.target).d();
                return;
            case 11: {
                com.huawei.hms.network.embedded.k6 pool = (com.huawei.hms.network.embedded.k6) this.target;
                Executor executor = com.huawei.hms.network.embedded.k6.i;
                Objects.requireNonNull(pool);
                // Evicts the longest idle connection when due, otherwise waits until the next check.
                while (true) {
                    // The time is read once per pass, so every connection in that pass is judged
                    // against the same instant.
                    long nanoTime = System.nanoTime();
                    long waitNanos;
                    evaluate: {
                        com.huawei.hms.network.embedded.f6 longestIdle;
                        // Counting and removal run under the pool's lock. The call on the removed
                        // connection's e happens only after the lock is released.
                        synchronized (pool) {
                            long longestIdleDuration = Long.MIN_VALUE;
                            longestIdle = null;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (com.huawei.hms.network.embedded.f6 connection : pool.d) {
                                // A connection counts as in use if pool.a returns a positive value
                                // for it, or if l() is true and u is less than one second
                                // (1,000,000,000 ns) old. Otherwise it is idle, and its idle time
                                // is measured from q.
                                if (pool.a(connection, nanoTime) > 0
                                        || connection.l() && nanoTime - connection.u < 1000000000L) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleDuration = nanoTime - connection.q;
                                if (idleDuration > longestIdleDuration) {
                                    longestIdle = connection;
                                    longestIdleDuration = idleDuration;
                                }
                            }
                            waitNanos = pool.b;
                            // Nothing is removed while the longest idle time is below pool.b and
                            // the idle count is at most pool.a. Example: with pool.b at 300 s and
                            // the oldest idle connection at 120 s, the wait is 180 s. If only
                            // in-use connections remain, the wait is the full pool.b. If there are
                            // none at all, f is cleared and the loop ends.
                            if (longestIdleDuration < waitNanos && idleCount <= pool.a) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleDuration;
                                    break evaluate;
                                }
                                if (inUseCount > 0) {
                                    break evaluate;
                                }
                                pool.f = false;
                                waitNanos = -1L;
                                break evaluate;
                            }
                            // Otherwise the longest idle connection is taken out of d and handed
                            // to pool.f. waitNanos then becomes 0, so the next pass starts at once
                            // and several removals can happen back to back.
                            pool.d.remove(longestIdle);
                            pool.f(longestIdle);
                        }
                        com.huawei.hms.network.embedded.l0.m(longestIdle.e);
                        waitNanos = 0L;
                    }
                    // -1 is the only way out of this loop.
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Object.wait takes milliseconds plus 0 to 999,999 extra nanoseconds. For
                        // example, 2,500,000,123 ns splits into 2,500 ms and 123 ns.
                        long j = waitNanos / 1000000L;
                        long j2 = waitNanos - (1000000L * j);
                        // wait needs the pool's monitor. A notify on the pool or an interrupt ends
                        // the wait early, and the loop then re-evaluates the pool.
                        synchronized (pool) {
                            try {
                                pool.wait(j, (int) j2);
                            } catch (InterruptedException unused) {
                            }
                        }
                    }
                }
            }
            case 12: {
                Context context = (Context) this.target;
                DecisionTreeManager manager = ((DecisionTreeManager.Holder) null).instance;
                Objects.requireNonNull(manager);
                ZipInputStream zipInputStream = null;
                FileOutputStream fileOutputStream = null;
                // Extracts the bundled model into the cache directory once, then loads it.
                try {
                    // The extracted model sits under a fixed name in the external cache, so
                    // extraction runs only when that file is missing.
                    File file = new File(context.getExternalCacheDir(), "autoSliceModel");
                    Logger2.logVerbose("DecisionTreeManager", "uri:" + file.getPath());
                    if (!file.exists()) {
                        // The data is written to a temporary file and renamed afterwards, so an
                        // interrupted copy never appears under the final name. A leftover
                        // temporary file is deleted first.
                        File file2 = new File(context.getExternalCacheDir(), "autoSliceModel_tmp");
                        if (file2.exists() && !file2.delete()) {
                            Logger2.logWarn("DecisionTreeManager", "delete tmpModeFile failed");
                        }
                        InputStream inputStream = context.getAssets().open("autoSliceModel");
                        zipInputStream = new ZipInputStream(inputStream);
                        // Only the first entry of the zipped asset is read.
                        zipInputStream.getNextEntry();
                        fileOutputStream = new FileOutputStream(file2);
                        // The copy runs in 1,024-byte chunks until read returns -1.
                        byte[] bArr = new byte[1024];
                        while (true) {
                            int read = zipInputStream.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(bArr, 0, read);
                        }
                        // A failed rename is only logged, and loadModel is still called with the
                        // final path.
                        if (!file2.renameTo(file)) {
                            Logger2.logWarn("DecisionTreeManager", "rename tmpModeFile failed");
                        }
                    }
                    manager.loadModel(file.getCanonicalPath());
                } catch (IOException unused2) {
                    Logger2.logWarn("DecisionTreeManager", "openFile IOException");
                } finally {
                    CollectionUtils.closeQuietly(zipInputStream);
                    CollectionUtils.closeQuietly(fileOutputStream);
                }
                Logger2.logInfo("RequestManager", "init DecisionTreeManager module over");
                ConfigStore.Companion companion = ConfigStore.Companion;
                Integer defaultValue = 0;
                new Pair<>(defaultValue, defaultValue);
                Object privacyValue = ConfigStore.getValue("core_enable_privacy_policy");
                boolean enablePrivacy;
                // Only a String value counts. "true" in any letter case turns the policy on, while
                // a missing value, any other string or a non-String object such as Boolean.TRUE
                // leaves it off.
                if (privacyValue != null && privacyValue instanceof String) {
                    enablePrivacy = Boolean.parseBoolean((String) privacyValue);
                } else {
                    enablePrivacy = false;
                }
                // This branch can only switch the privacy policy on, never off.
                if (enablePrivacy) {
                    Logger2.logInfo("RequestManager", "init enablePrivacyPolocy");
                    HianalyticsHelper.getInstance().enablePrivacyPolicy(enablePrivacy);
                }
                String str = ConfigStore.getString("core_ha_tag");
                // The tag is applied only when it is not empty, but the log line below records it
                // either way.
                if (!CollectionUtils.isEmpty(str)) {
                    HianalyticsHelper.getInstance().setHaTag(str);
                }
                Logger2.logInfo("RequestManager", "init set haTag:" + str);
                return;
            }
            case 13: {
                RequestProcessor processor = (RequestProcessor) this.target;
                Objects.requireNonNull(processor);
                try {
                    // An invalidated processor only logs a warning and never executes its session.
                    if (processor.invalid) {
                        Logger2.logWarn("RequestProcessor", "allFuture.thenAcceptAsync executeSession invalid");
                    } else {
                        boolean ready;
                        // The readiness check runs while holding the session's lock, and execute()
                        // runs after the lock is released.
                        synchronized (processor.session) {
                            ready = processor.canExecute(processor.requests);
                        }
                        if (ready) {
                            processor.session.execute();
                        }
                    }
                } catch (Throwable th) {
                    // Any Throwable from the check or from execute() reaches handleException. The
                    // invalid flag only adds an extra warning.
                    if (processor.invalid) {
                        Logger2.logWarn("RequestProcessor", "allFuture.exceptionally executeSession invalid");
                    }
                    Logger2.logWarn("RequestProcessor", "allFuture.exceptionally, exceptionTask");
                    processor.session.handleException(th);
                }
                return;
            }
            case 14:
                ((S) this.target).a();
                return;
            case 15:
                com.huawei.hms.videoeditor.ai.p.p.f((com.huawei.hms.videoeditor.ai.p.p) this.target);
                return;
            case 16:
                HVEVisibleAsset.m((HVEEffect) this.target);
                return;
            case 17:
                HVEWordAsset.T((com.huawei.hms.videoeditor.sdk.effect.impl.v) this.target);
                return;
            case 18:
                ((com.huawei.hms.videoeditor.sdk.c) this.target).c();
                return;
            case 19:
                HairDyeingEffect.a((HairDyeingEffect) this.target);
                return;
            case 20:
                ((com.huawei.hms.videoeditor.sdk.effect.scriptable.h) this.target).release();
                return;
            case 21:
                com.huawei.hms.videoeditor.sdk.engine.ai.b.f((com.huawei.hms.videoeditor.sdk.engine.ai.b) this.target);
                return;
            case 22:
                HmcVideoDecoder.m((HmcVideoDecoder) this.target);
                return;
            case 23:
                I.c((I) this.target);
                return;
            case 24:
                HVEAudioLane.d((String) this.target);
                return;
            case 25:
                HVEVideoLane.d((HVEAsset) this.target);
                return;
            case 26:
                ((VideoCropView) this.target).invalidate();
                return;
            case 27:
                MediaDataDownSampleManager.b((MediaDataDownSampleManager) this.target);
                return;
            case 28:
                ToastUtils.a((ToastUtils) this.target);
                return;
            // Kinds 0 to 28 each have their own case, so only kind 29, set by the ViewFileActivity
            // constructor, reaches this branch.
            default:
                ViewFileActivity.a((ViewFileActivity) this.target);
                return;
        }
    }
}
