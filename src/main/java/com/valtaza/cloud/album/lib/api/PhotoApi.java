/*
 * Calls the app server's photo and album endpoints and reports each outcome through a callback.
 * Each public method starts a form from bodyBuilderWithCommonParam, which reads the uid and token
 * from the UserApi at call time. It then adds its own fields and passes the matching PhotoService
 * call to BaseApi.handleObservable, tied to the given LifecycleOwner. When the request itself
 * fails, the callback gets code -1 and the failure message; otherwise it gets the server's code
 * and message. Calls without a payload reduce the reply to a Boolean that is true only for code 0.
 * The two storage queries fall back to values cached in SPUtils.
 */
package com.valtaza.cloud.album.lib.api;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.videoeditor.ui.misc.IdListUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.cloud.album.lib.bean.Album;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.PhotoMd5Info;
import com.valtaza.usersys.lib.user.UserApi;

import java.util.List;

import okhttp3.FormBody;

import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.INewReqRetCallback;

@Keep
public class PhotoApi extends AppServerBaseApi<PhotoService> {

    /**
     * Preferences store named "PhotoApi". Only the two space queries use it, under key_used_space
     * and key_total_space, so the last good value of each outlives a failed request and an app
     * restart.
     */
    private SPUtils spUtils = SPUtils.getInstance("PhotoApi");

    /**
     * Supplies the uid and token for every request. They are read again on each call, so a new
     * login applies to the next request without rebuilding this object.
     */
    private UserApi userApi;

    public UserApi getUserApi() {
        return userApi;
    }

    /**
     * strUrl is handed to the base class; createApiService later builds the Retrofit service from
     * baseUrl.
     */
    public PhotoApi(String strUrl, UserApi userApi) {
        super(strUrl);
        this.userApi = userApi;
    }

    /**
     * Copies the photo fields into the form in a fixed set of keys. previewUrl, thumbUrl and city
     * are guarded against null; url and md5sum are passed as they are. Numeric fields are sent
     * as their decimal string, for example width 1080 becomes "1080".
     */
    private void addPhotoInfo2Builder(FormBody.Builder builder, Photo photo) {
        builder.add("md5sum", photo.md5sum);
        builder.add("url", photo.url);
        builder.add("previewUrl", photo.previewUrl == null ? "" : photo.previewUrl);
        builder.add("thumbUrl", photo.thumbUrl == null ? "" : photo.thumbUrl);
        builder.add("type", String.valueOf(photo.type));
        builder.add("duration", String.valueOf(photo.duration));
        builder.add("width", String.valueOf(photo.width));
        builder.add("height", String.valueOf(photo.height));
        builder.add("size", String.valueOf(photo.size));
        builder.add("longitude", String.valueOf(photo.longitude));
        builder.add("latitude", String.valueOf(photo.latitude));
        builder.add("city", photo.city == null ? "" : photo.city);
        builder.add("shooting_time", String.valueOf(photo.shooting_time));
    }

    /**
     * Every request starts here, so uid and token are always the first two form fields. The uid is
     * sent as decimal text, for example 42 becomes "42", while the token is added as returned.
     */
    private FormBody.Builder bodyBuilderWithCommonParam() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("uid", String.valueOf(userApi.getUid()));
        builder.add("token", userApi.getToken());
        return builder;
    }

    /**
     * Shared ending for calls whose reply has no data. A null callback ends it quietly. After a
     * completed request, the server code and message are passed on with true only for code 0, so
     * code 3 yields (3, message, false). After a failed request, result is not read and the
     * callback gets -1 with the failure message.
     */
    private void handleCommonResult(boolean succ, String msg, AppServerBaseApiRet<Void> result,
                                    INewReqRetCallback<Boolean> cb) {
        if (null == cb) {
            return;
        }
        if (succ) {
            int code = result.code;
            cb.onResult(code, result.message, code == 0);
        } else {
            cb.onResult(-1, msg, false);
        }
    }

    /**
     * Sends the photo's metadata fields as a form; the body carries no file content. The server's
     * Integer data is passed on.
     */
    public void addPhoto(LifecycleOwner lifecycleOwner, @NonNull Photo photo,
                         INewReqRetCallback<Integer> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        addPhotoInfo2Builder(builder, photo);
        // The cast matches the return type declared by PhotoService.addPhoto. Once the request
        // completes, ret.data goes to the callback even when the code is non-zero. On failure the
        // callback gets -1 and null.
        BaseApi.handleObservable(lifecycleOwner, getApiService().addPhoto(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Integer> ret = (AppServerBaseApiRet<Integer>) result;
                if (null != cb) {
                    if (succ) {
                        cb.onResult(ret.code, ret.message, ret.data);
                    } else {
                        cb.onResult(-1, msg, null);
                    }
                }
            }
        });
    }

    /**
     * Same as addPhoto, with albumId added before the photo fields. The reply is handled the same
     * way: Integer data passed through, or -1 and null on failure.
     */
    public void addPhoto2Album(LifecycleOwner lifecycleOwner, int albumId, @NonNull Photo photo,
                               INewReqRetCallback<Integer> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("albumId", String.valueOf(albumId));
        addPhotoInfo2Builder(builder, photo);
        BaseApi.handleObservable(lifecycleOwner, getApiService().addPhoto2Album(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Integer> ret = (AppServerBaseApiRet<Integer>) result;
                if (null != cb) {
                    if (succ) {
                        cb.onResult(ret.code, ret.message, ret.data);
                    } else {
                        cb.onResult(-1, msg, null);
                    }
                }
            }
        });
    }

    public void createAlbum(LifecycleOwner lifecycleOwner, @NonNull String name, String tag,
                            String password, INewReqRetCallback<Integer> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("name", name);
        // A null or empty tag leaves the field out entirely. A null password is still sent as an
        // empty string, so the password key is always present.
        if (!TextUtils.isEmpty(tag)) {
            builder.add("tag", tag);
        }
        builder.add("password", password == null ? "" : password);
        BaseApi.handleObservable(lifecycleOwner, getApiService().createAlbum(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Integer> ret = (AppServerBaseApiRet<Integer>) result;
                if (null != cb) {
                    if (succ) {
                        cb.onResult(ret.code, ret.message, ret.data);
                    } else {
                        cb.onResult(-1, msg, null);
                    }
                }
            }
        });
    }

    /**
     * Overload that always asks for the recycle bin, which sends toRecycle as 1.
     */
    public void deleteAlbum(LifecycleOwner lifecycleOwner, int albumId, int deleteType,
                            INewReqRetCallback<Boolean> cb) {
        deleteAlbum(lifecycleOwner, albumId, deleteType, true, cb);
    }

    public void deleteAlbum(LifecycleOwner lifecycleOwner, int albumId, int deleteType,
                            boolean moveToRecycleBin, INewReqRetCallback<Boolean> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("albumId", String.valueOf(albumId));
        // deleteType goes out as the plain "type" key, in decimal form.
        builder.add("type", String.valueOf(deleteType));
        // The boolean is encoded as 1 or 0, not as true or false.
        builder.add("toRecycle", String.valueOf(moveToRecycleBin ? 1 : 0));
        BaseApi.handleObservable(lifecycleOwner, getApiService().deleteAlbum(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Void> ret = (AppServerBaseApiRet<Void>) result;
                handleCommonResult(succ, msg, ret, cb);
            }
        });
    }

    /**
     * Overload that always moves photos to the recycle bin (toRecycle=1).
     */
    public void deletePhoto(LifecycleOwner lifecycleOwner, @NonNull List<Integer> photoIds, INewReqRetCallback<Boolean> cb) {
        deletePhoto(lifecycleOwner, photoIds, true, cb);
    }

    public void deletePhoto(LifecycleOwner lifecycleOwner, @NonNull List<Integer> photoIds, boolean moveToRecycleBin, INewReqRetCallback<Boolean> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        // The whole id list goes out as one form field, built by IdListUtils.join.
        builder.add("photoIds", IdListUtils.join(photoIds));
        builder.add("toRecycle", String.valueOf(moveToRecycleBin ? 1 : 0));
        BaseApi.handleObservable(lifecycleOwner, getApiService().deletePhoto(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Void> ret = (AppServerBaseApiRet<Void>) result;
                handleCommonResult(succ, msg, ret, cb);
            }
        });
    }

    /**
     * Fetches one album by albumId. The Album data is passed on on completion, or -1 and null on
     * failure.
     */
    public void getAlbum(LifecycleOwner lifecycleOwner, int albumId, INewReqRetCallback<Album> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("albumId", String.valueOf(albumId));
        BaseApi.handleObservable(lifecycleOwner, getApiService().getAlbum(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Album> ret = (AppServerBaseApiRet<Album>) result;
                if (null != cb) {
                    if (succ) {
                        cb.onResult(ret.code, ret.message, ret.data);
                    } else {
                        cb.onResult(-1, msg, null);
                    }
                }
            }
        });
    }

    /**
     * pageNo and pageSize are sent unchanged as page and pageSize; no range check is made here.
     */
    public void getAlbumList(LifecycleOwner lifecycleOwner, int pageNo, int pageSize, INewReqRetCallback<List<Album>> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("page", String.valueOf(pageNo));
        builder.add("pageSize", String.valueOf(pageSize));
        BaseApi.handleObservable(lifecycleOwner, getApiService().getAlbumList(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<List<Album>> ret = (AppServerBaseApiRet<List<Album>>) result;
                if (null != cb) {
                    if (succ) {
                        cb.onResult(ret.code, ret.message, ret.data);
                    } else {
                        cb.onResult(-1, msg, null);
                    }
                }
            }
        });
    }

    /**
     * No fields are added beyond uid and token. The returned list of PhotoMd5Info is passed on as
     * is.
     */
    public void getAllPhotoMd5(LifecycleOwner lifecycleOwner, INewReqRetCallback<List<PhotoMd5Info>> cb) {

        FormBody.Builder builder = bodyBuilderWithCommonParam();

        BaseApi.handleObservable(lifecycleOwner, getApiService().getAllPhotoMd5(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<List<PhotoMd5Info>> ret = (AppServerBaseApiRet<List<PhotoMd5Info>>) result;
                if (null != cb) {
                    if (succ) {
                        cb.onResult(ret.code, ret.message, ret.data);
                    } else {
                        cb.onResult(-1, msg, null);
                    }
                }
            }
        });
    }

    /**
     * Same paging fields as getPhotoList, sent to the getDeletePhotoList endpoint.
     */
    public void getDeletePhotoList(LifecycleOwner lifecycleOwner, int pageNo, int pageSize, INewReqRetCallback<List<Photo>> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("page", String.valueOf(pageNo));
        builder.add("pageSize", String.valueOf(pageSize));
        BaseApi.handleObservable(lifecycleOwner, getApiService().getDeletePhotoList(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<List<Photo>> ret = (AppServerBaseApiRet<List<Photo>>) result;
                if (null != cb) {
                    if (succ) {
                        cb.onResult(ret.code, ret.message, ret.data);
                    } else {
                        cb.onResult(-1, msg, null);
                    }
                }
            }
        });
    }


    public void getPhotoByMd5(LifecycleOwner lifecycleOwner, @NonNull String md5, INewReqRetCallback<Photo> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        // Despite @NonNull, a null or empty md5 is accepted: the md5 key is then left out, and
        // only uid and token reach the server.
        if (!TextUtils.isEmpty(md5)) {
            builder.add("md5", md5);
        }
        BaseApi.handleObservable(lifecycleOwner, getApiService().getPhotoByMd5(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Photo> ret = (AppServerBaseApiRet<Photo>) result;
                if (null != cb) {
                    if (succ) {
                        cb.onResult(ret.code, ret.message, ret.data);
                    } else {
                        cb.onResult(-1, msg, null);
                    }
                }
            }
        });
    }


    /**
     * Paged list of photos. The page and pageSize values are passed through unchecked, and the
     * list is returned as the server sent it.
     */
    public void getPhotoList(LifecycleOwner lifecycleOwner, int pageNo, int pageSize, INewReqRetCallback<List<Photo>> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("page", String.valueOf(pageNo));
        builder.add("pageSize", String.valueOf(pageSize));
        BaseApi.handleObservable(lifecycleOwner, getApiService().getPhotoList(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<List<Photo>> ret = (AppServerBaseApiRet<List<Photo>>) result;
                if (null != cb) {
                    if (succ) {
                        cb.onResult(ret.code, ret.message, ret.data);
                    } else {
                        cb.onResult(-1, msg, null);
                    }
                }
            }
        });
    }

    /**
     * Same paging as getPhotoList, with albumId added first to limit the list to one album.
     */
    public void getPhotoListByAlbum(LifecycleOwner lifecycleOwner, int albumId, int pageNo, int pageSize, INewReqRetCallback<List<Photo>> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("albumId", String.valueOf(albumId));
        builder.add("page", String.valueOf(pageNo));
        builder.add("pageSize", String.valueOf(pageSize));
        BaseApi.handleObservable(lifecycleOwner, getApiService().getPhotoListByAlbum(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<List<Photo>> ret = (AppServerBaseApiRet<List<Photo>>) result;
                if (null != cb) {
                    if (succ) {
                        cb.onResult(ret.code, ret.message, ret.data);
                    } else {
                        cb.onResult(-1, msg, null);
                    }
                }
            }
        });
    }

    /**
     * Reports used space, falling back to the cached value. The cache is read before the outcome
     * is checked, and it defaults to 0 when nothing has been stored yet. Example: with 500 cached
     * and a reply of code 2, the callback gets (2, message, 500); with a reply of code 0 and data
     * 700, it gets (0, message, 700) and 700 is stored.
     */
    public void getUserPhotoUseSpace(LifecycleOwner lifecycleOwner, INewReqRetCallback<Long> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        BaseApi.handleObservable(lifecycleOwner, getApiService().getUserPhotoUseSpace(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Long> ret = (AppServerBaseApiRet<Long>) result;
                if (null != cb) {
                    // The last cached value is reported when the request fails
                    long space = spUtils.getLong("key_used_space", 0);
                    if (succ) {
                        // Only code 0 replaces and saves the value, so an error reply never
                        // overwrites the last good figure.
                        if (ret.code == 0) {
                            space = ret.data;
                            spUtils.put("key_used_space", space);
                        }
                        cb.onResult(ret.code, ret.message, space);
                    } else {
                        cb.onResult(-1, msg, space);
                    }
                }
            }
        });
    }

    /**
     * Same scheme as getUserPhotoUseSpace under key_total_space, so the used and total figures are
     * cached separately and can come from different moments.
     */
    public void getUserTotalSpace(LifecycleOwner lifecycleOwner, INewReqRetCallback<Long> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        BaseApi.handleObservable(lifecycleOwner, getApiService().getUserTotalSpace(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Long> ret = (AppServerBaseApiRet<Long>) result;
                if (null != cb) {
                    long space = spUtils.getLong("key_total_space", 0);
                    if (succ) {
                        if (ret.code == 0) {
                            space = ret.data;
                            spUtils.put("key_total_space", space);
                        }
                        cb.onResult(ret.code, ret.message, space);
                    } else {
                        cb.onResult(-1, msg, space);
                    }
                }
            }
        });
    }

    /**
     * Sends albumId with the joined id list. The reply has no data and is reduced to a Boolean by
     * handleCommonResult.
     */
    public void moveOutPhotoFromAlbum(LifecycleOwner lifecycleOwner, int albumId, @NonNull List<Integer> photoIds, INewReqRetCallback<Boolean> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("albumId", String.valueOf(albumId));
        builder.add("photoIds", IdListUtils.join(photoIds));
        BaseApi.handleObservable(lifecycleOwner, getApiService().moveOutPhotoFromAlbum(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Void> ret = (AppServerBaseApiRet<Void>) result;
                handleCommonResult(succ, msg, ret, cb);
            }
        });
    }

    /**
     * The source and target albums go out as albumIdFrom and albumIdTo, followed by the joined
     * photo ids.
     */
    public void movePhotoFromAlbumToAlbum(LifecycleOwner lifecycleOwner, int fromAlbumId, int toAlbumId, @NonNull List<Integer> photoIds, INewReqRetCallback<Boolean> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("albumIdFrom", String.valueOf(fromAlbumId));
        builder.add("albumIdTo", String.valueOf(toAlbumId));
        builder.add("photoIds", IdListUtils.join(photoIds));
        BaseApi.handleObservable(lifecycleOwner, getApiService().movePhotoFromAlbumToAlbum(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Void> ret = (AppServerBaseApiRet<Void>) result;
                handleCommonResult(succ, msg, ret, cb);
            }
        });
    }

    /**
     * Unlike deletePhoto, no toRecycle flag is sent; only the joined ids follow uid and token.
     */
    public void recycleBinDelete(LifecycleOwner lifecycleOwner, @NonNull List<Integer> photoIds, INewReqRetCallback<Boolean> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("photoIds", IdListUtils.join(photoIds));
        BaseApi.handleObservable(lifecycleOwner, getApiService().recycleBinDelete(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Void> ret = (AppServerBaseApiRet<Void>) result;
                handleCommonResult(succ, msg, ret, cb);
            }
        });
    }

    /**
     * Same form as recycleBinDelete, sent to the recover endpoint. The outcome is reduced to a
     * Boolean by handleCommonResult.
     */
    public void recycleBinRecover(LifecycleOwner lifecycleOwner, @NonNull List<Integer> photoIds, INewReqRetCallback<Boolean> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("photoIds", IdListUtils.join(photoIds));
        BaseApi.handleObservable(lifecycleOwner, getApiService().recycleBinRecover(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Void> ret = (AppServerBaseApiRet<Void>) result;
                handleCommonResult(succ, msg, ret, cb);
            }
        });
    }

    public void updateAlbum(LifecycleOwner lifecycleOwner, int albumId, @NonNull String name, String tag, String password, INewReqRetCallback<Boolean> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("albumId", String.valueOf(albumId));
        builder.add("name", name);
        // Same tag and password rules as createAlbum: an empty tag is left out and a null password
        // becomes an empty string. The reply, however, carries no data.
        if (!TextUtils.isEmpty(tag)) {
            builder.add("tag", tag);
        }
        builder.add("password", password == null ? "" : password);
        BaseApi.handleObservable(lifecycleOwner, getApiService().updateAlbum(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Void> ret = (AppServerBaseApiRet<Void>) result;
                handleCommonResult(succ, msg, ret, cb);
            }
        });
    }

    /**
     * Sends only uid and token. Nothing in UserApi or the cached space values is cleared here.
     */
    public void userUnregister(LifecycleOwner lifecycleOwner, INewReqRetCallback<Boolean> cb) {
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        BaseApi.handleObservable(lifecycleOwner, getApiService().userUnregister(builder.build()), new BaseApi.IObserverCallback() {
            @Override
            public <T> void onResult(boolean succ, String msg, T result) {
                AppServerBaseApiRet<Void> ret = (AppServerBaseApiRet<Void>) result;
                handleCommonResult(succ, msg, ret, cb);
            }
        });
    }

    /**
     * Builds the Retrofit proxy from baseUrl through the base class's initRetrofit. The base class
     * obtains the service through getApiService, which every request above calls.
     */
    @NonNull
    @Override
    public PhotoService createApiService() {
        return initRetrofit(baseUrl).create(PhotoService.class);
    }
}
