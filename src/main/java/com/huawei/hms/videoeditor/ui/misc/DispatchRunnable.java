/*
 * Wraps one of thirty kinds of deferred work in a single Runnable. Each constructor stores its
 * argument in target and fixes a distinct kind code from 0 to 29, and run tests that code to cast
 * target back and perform the matching action. Both fields are final, so the action chosen at
 * construction never changes, and the instance can be handed to anything that accepts a Runnable
 * and run later. Most kinds forward to one method of the target's class. Kinds 0, 1, 2, 9, 10 and
 * 11 carry their logic inline: they release listeners, detach a reference, decrement a reference
 * count, release a surface, drain a reader and load cached request ids. Only the reference-count
 * branch takes a lock.
 */
package com.huawei.hms.videoeditor.ui.misc;

import android.content.Context;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.f;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.effect.impl.BeautyEffect;
import com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.HmcVideoDecoder;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.ui.common.shot.VideoCropView;
import com.huawei.hms.videoeditor.ui.common.view.dialog.ExclusiveFilterRenameDialog;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoProportionFragment;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {

    /**
     * Object that run acts on; its static type is Object, so run relies on kind alone to know
     * which cast is valid.
     */
    public final Object target;
    /**
     * Selects the branch in run and is set only by the constructors, each with a distinct value,
     * so the final else in run is reached only by kind 29.
     */
    public final int kind;

    /**
     * Codes are not assigned in declaration order: a Context gets 12, and later constructors use
     * values such as 25 and 15 out of sequence, so look up a kind here rather than counting
     * constructors.
     */
    public DispatchRunnable(Context context) {
        this.kind = 12;
        this.target = context;
    }

    public DispatchRunnable(RequestSession requestSession) {
        this.kind = 0;
        this.target = requestSession;
    }

    public DispatchRunnable(com.google.android.exoplayer2.drm.b.e t) {
        this.kind = 1;
        this.target = t;
    }

    public DispatchRunnable(ReferenceCounter referenceCounter) {
        this.kind = 2;
        this.target = referenceCounter;
    }

    public DispatchRunnable(DashMediaSource s) {
        this.kind = 3;
        this.target = s;
    }

    public DispatchRunnable(f sampleStreamWrapper) {
        this.kind = 4;
        this.target = sampleStreamWrapper;
    }

    public DispatchRunnable(f.b r) {
        this.kind = 5;
        this.target = r;
    }

    public DispatchRunnable(com.google.android.exoplayer2.source.rtsp.i rtspTarget) {
        this.kind = 6;
        this.target = rtspTarget;
    }

    public DispatchRunnable(SsMediaSource x) {
        this.kind = 7;
        this.target = x;
    }

    public DispatchRunnable(PlayerControlView playerControlView) {
        this.kind = 8;
        this.target = playerControlView;
    }

    public DispatchRunnable(SphericalGLSurfaceView sphericalGLSurfaceView) {
        this.kind = 9;
        this.target = sphericalGLSurfaceView;
    }

    public DispatchRunnable(com.huawei.hms.network.embedded.x4 reader) {
        this.kind = 10;
        this.target = reader;
    }

    public DispatchRunnable(com.huawei.hms.videoeditor.ai.p.p aiTarget) {
        this.kind = 13;
        this.target = aiTarget;
    }

    public DispatchRunnable(HuaweiVideoEditor.PlayCallback t) {
        this.kind = 14;
        this.target = t;
    }

    public DispatchRunnable(HVEAsset hveAsset) {
        this.kind = 25;
        this.target = hveAsset;
    }

    public DispatchRunnable(com.huawei.hms.videoeditor.sdk.c t) {
        this.kind = 16;
        this.target = t;
    }

    public DispatchRunnable(BeautyEffect beautyEffect) {
        this.kind = 17;
        this.target = beautyEffect;
    }

    public DispatchRunnable(com.huawei.hms.videoeditor.sdk.effect.impl.m effect) {
        this.kind = 18;
        this.target = effect;
    }

    public DispatchRunnable(com.huawei.hms.videoeditor.sdk.effect.impl.u effect) {
        this.kind = 15;
        this.target = effect;
    }

    public DispatchRunnable(com.huawei.hms.videoeditor.sdk.engine.ai.b engine) {
        this.kind = 19;
        this.target = engine;
    }

    public DispatchRunnable(HmcVideoDecoder hmcVideoDecoder) {
        this.kind = 21;
        this.target = hmcVideoDecoder;
    }

    public DispatchRunnable(com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.a t) {
        this.kind = 22;
        this.target = t;
    }

    public DispatchRunnable(com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.o t) {
        this.kind = 23;
        this.target = t;
    }

    public DispatchRunnable(com.huawei.hms.videoeditor.sdk.p.sa t) {
        this.kind = 26;
        this.target = t;
    }

    public DispatchRunnable(VideoCropView videoCropView) {
        this.kind = 27;
        this.target = videoCropView;
    }

    public DispatchRunnable(ExclusiveFilterRenameDialog exclusiveFilterRenameDialog) {
        this.kind = 28;
        this.target = exclusiveFilterRenameDialog;
    }

    public DispatchRunnable(VideoProportionFragment videoProportionFragment) {
        this.kind = 29;
        this.target = videoProportionFragment;
    }

    public DispatchRunnable(RequestManager requestManager) {
        this.kind = 11;
        this.target = requestManager;
    }

    /**
     * Kind 24 holds the WeakReference object itself, not a strong reference to its referent, so
     * the referent can still be collected before run executes.
     */
    public DispatchRunnable(WeakReference weakReference) {
        this.kind = 24;
        this.target = weakReference;
    }

    public DispatchRunnable(CountDownLatch t) {
        this.kind = 20;
        this.target = t;
    }

    @Override
    public final void run() {
        // The kind is copied into a local once, then tested in order 0 through 11 and 12 through
        // 28; there is no default guard, so any other value falls to the VideoProportionFragment
        // cast.
        final int which = kind;
        if (0==which) {
                    // report the release event to the listeners, then release them
                    RequestSession session = (RequestSession) target;
                    // The event info is built once and stored under 1028 before queueing, so the
                    // map entry and the queued call share the same object.
                    PlayerEventListener.EventInfo eventInfo = session.createEventInfo();
                    PlayerEventCall call = new PlayerEventCall(eventInfo, 3);
                    session.eventInfos.put(1028, eventInfo);
                    ListenerQueue listeners = session.listeners;
                    listeners.queueEvent(1028, call);
                    // Flushing comes before release so the queued 1028 event is dispatched before
                    // the listener set is released.
                    listeners.flushEvents();
                    session.listeners.release();
                }
        else if (1==which) {
                    com.google.android.exoplayer2.drm.b.e reference = (com.google.android.exoplayer2.drm.b.e) target;
                    // Flag c makes this branch take effect once: the first run notifies the
                    // session if present, removes this reference from the owner's collection n and
                    // sets c, and any later run does nothing.
                    if (!reference.c) {
                        com.google.android.exoplayer2.drm.d session = reference.b;
                        // The session may be null; removal and marking still happen, so a
                        // reference without a session is still detached.
                        if (session != null) {
                            session.b(reference.a);
                        }
                        reference.this$0.n.remove(reference);
                        reference.c = true;
                    }
                }
        else if (2==which) { // decrease
                    final ReferenceCounter r = (ReferenceCounter)target;
                    // All reads and writes of closed and refCount happen under r.lock, so
                    // concurrent decrements each see the previous result.
                    synchronized (r.lock) {
                        long newRefCount;

                        // A closed counter is left untouched, so extra decrements after closing
                        // neither change refCount nor record anything.
                        if (r.closed) return;

                        // The pre-decrement yields the new value: a count of 1 becomes 0 and
                        // closes, while a count of 0 becomes -1.
                        newRefCount = --r.refCount;
                        // See if we really should close the reference.
                        if (newRefCount <= 0) {
                            // Going below zero means more decrements than references; instead of
                            // closing, the branch stores a new IllegalStateException, whose stack
                            // trace points at this call, and leaves the counter open. Java
                            // monitors are reentrant, so taking r.lock again here does not block.
                            if (newRefCount < 0) {
                                final IllegalStateException closeException = new IllegalStateException();

                                synchronized (r.lock) {
                                    r.closeException = closeException;
                                }
                            } else {
                                // A count of exactly zero closes the counter, and close is called
                                // while r.lock is still held.
                                r.close();
                            }
                        }
                    }
                } else if (3==which) ((DashMediaSource)target).E(false);
                else if (4==which) ((f)target).C();
                else if (5==which) ((com.google.android.exoplayer2.source.hls.d)target).n();
                else if (6==which) com.google.android.exoplayer2.source.rtsp.i.a((com.google.android.exoplayer2.source.rtsp.i)target);
                else if (7==which) ((SsMediaSource)target).A();
                else if (8==which) ((PlayerControlView)target).o();
                else if (9==which) {
                    // Every listener is notified with the current surface before anything is
                    // released, so each sees the surface while it is still usable.
                    SphericalGLSurfaceView view = (SphericalGLSurfaceView)target;
                    Surface surface = view.h;
                    // Without a surface no listener is called, but the texture below is still
                    // released if it exists.
                    if (surface != null) {
                        for (SphericalGLSurfaceView.b listener :
                                view.a) {
                            listener.a(surface);
                        }
                    }

                    SurfaceTexture surfaceTexture = view.g;
                    if (surfaceTexture != null) {
                        // The texture and the surface are released independently, each only when
                        // present.
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }

                    // Clearing both fields means a second run finds null and releases nothing
                    // twice.
                    view.g = null;
                    view.h = null;
                } else if (10==which) {
                    // The empty loop keeps calling h until it returns false, so one run consumes
                    // everything available at that moment.
                    com.huawei.hms.network.embedded.x4 reader = (com.huawei.hms.network.embedded.x4)target;
                    try {
                        // keep reading until no more data is available
                        while (reader.h()) {
                        }
                    } catch (IOException e) {
                        // An IOException ends the loop and is passed to b with null as the second
                        // argument; other exceptions propagate out of run.
                        reader.b(e, null);
                    }
                }
                else if (11==which) {
                    // Kind 11 loads request ids saved for this manager and merges them into
                    // manager.requestIds, then updates the cache flags.
                    RequestManager manager = (RequestManager)target;
                    Logger2.logInfo("RequestManagerCore", "start getCachedRequestID async");
                    RequestManagerConfig config = (RequestManagerConfig) manager.config;
                    RequestStore store = config.requestStore;
                    HashSet<Long> requestIds;
                    // Without a store, requestIds stays null and no query runs, yet cacheLoaded is
                    // still set below.
                    if (store == null) {
                        requestIds = null;
                    } else {
                        // load up to 100 stored request ids of this manager
                        String managerName = config.managerName;
                        RequestDao dao = store.dao;
                        String[] selectionArgs = {managerName};
                        requestIds = new HashSet<>();
                        Cursor cursor = null;
                        try {
                            dao.database.beginTransaction();
                            // Selects only the requestId column of rows whose manager column
                            // equals the manager name. The limit string 0,100 means offset 0 and
                            // at most 100 rows, so one run reads a single page.
                            cursor = dao.database.query("download_request", new String[]{"requestId"}, "manager=?",
                                    selectionArgs, null, null, null, "0,100");
                            // Checking isClosed before moveToNext stops the loop if the cursor is
                            // closed during iteration; duplicate ids collapse in the HashSet.
                            while (!cursor.isClosed() && cursor.moveToNext()) {
                                requestIds.add(cursor.getLong(cursor.getColumnIndex("requestId")));
                            }
                            // The transaction is marked successful only after the whole read
                            // finishes; on an exception the error is logged, and any ids gathered
                            // before it are still merged.
                            dao.database.setTransactionSuccessful();
                        } catch (Exception e) {
                            Logger2.logException(e);
                        } finally {
                            // The finally block runs on every path and ends the transaction; the
                            // cursor passed here is still null if beginTransaction or query threw.
                            DbUtils.closeCursor(cursor);
                            DbUtils.endTransaction(dao.database, "when endTransaction has error!,this time is queryRequuestIds");
                        }
                    }
                    // Ids are added to the manager's existing collection, so ids it already held
                    // stay, and the count below includes them.
                    if (!CollectionUtils.isEmpty(requestIds)) {
                        for (Long id : requestIds) {
                            manager.requestIds.add(id);
                        }
                    }
                    manager.cacheLoaded = true;
                    // Fewer than 100 ids in total marks the cache complete. For example, 37 ids
                    // sets the flag, while exactly 100 leaves it as it was, since a full page may
                    // mean more rows remain.
                    if (manager.requestIds.size() < 100) {
                        manager.isGetCacheComplete = true;
                    }
                    // The log reports the merged total against the page size of 100, together with
                    // the completion flag.
                    Logger2.logInfo("RequestManagerCore", "get db data success for count:" + manager.requestIds.size() + "/100; isGetCacheComplete:" + manager.isGetCacheComplete);
                }else
                    if (12 == which) HVEEditorLibraryApplication.c((Context) target);
                else if (13 == which) com.huawei.hms.videoeditor.ai.p.p.e((com.huawei.hms.videoeditor.ai.p.p) target);
                else if(14==which) ((HuaweiVideoEditor.PlayCallback) target).onPlayStopped();
                else if(15==which) HVEWordAsset.S((com.huawei.hms.videoeditor.sdk.effect.impl.u) target);
                else if(16==which) ((com.huawei.hms.videoeditor.sdk.c) target).b();
                else if(17==which) BeautyEffect.a((BeautyEffect) target);
                else if(18==which) com.huawei.hms.videoeditor.sdk.effect.impl.m.i((com.huawei.hms.videoeditor.sdk.effect.impl.m) target);
                else if(19==which) com.huawei.hms.videoeditor.sdk.engine.ai.b.e((com.huawei.hms.videoeditor.sdk.engine.ai.b) target);
                else if(20==which) com.huawei.hms.videoeditor.sdk.engine.rendering.c.b.b((CountDownLatch) target);
                else if(21==which) HmcVideoDecoder.l((HmcVideoDecoder) target);
                else if(22==which) com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.a.p((com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.a) target);
                else if(23==which) com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.o.k((com.huawei.hms.videoeditor.sdk.engine.video.mediacodec.o) target);
                else if(24==which) com.huawei.hms.videoeditor.sdk.engine.video.thumbnail.b.b((WeakReference) target);
                else if(25==which) HVELane.c((HVEAsset) target);
                else if(26==which) com.huawei.hms.videoeditor.sdk.p.sa.a((com.huawei.hms.videoeditor.sdk.p.sa) target);
                else if(27==which) ((VideoCropView) target).invalidate();
                else if(28==which) ExclusiveFilterRenameDialog.requestInputFocus((ExclusiveFilterRenameDialog) target);
                else VideoProportionFragment.updateProportionView((VideoProportionFragment) target);
    }

}
