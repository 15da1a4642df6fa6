/*
 * Declares the Retrofit endpoints behind PhotoApi, one POST method for each server call, with
 * paths under photo/ relative to the base URL. Every method takes a prebuilt request body, which
 * PhotoApi fills as a form. Each returns an RxJava Observable of the AppServerBaseApiRet envelope,
 * with the endpoint's data type. Endpoints typed Void are read only for their code and message.
 */
package com.valtaza.cloud.album.lib.api;

import androidx.annotation.Keep;

import com.valtaza.cloud.album.lib.bean.Album;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.PhotoMd5Info;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

import stark.common.basic.appserver.AppServerBaseApiRet;

@Keep
public interface PhotoService {

    /**
     * The Integer data from this endpoint and the next two is passed to PhotoApi's callers unread.
     */
    @POST("photo/addPhoto")
    Observable<AppServerBaseApiRet<Integer>> addPhoto(@Body RequestBody body);

    @POST("photo/addPhoto2Album")
    Observable<AppServerBaseApiRet<Integer>> addPhoto2Album(@Body RequestBody body);

    @POST("photo/createAlbum")
    Observable<AppServerBaseApiRet<Integer>> createAlbum(@Body RequestBody body);

    @POST("photo/deleteAlbum")
    Observable<AppServerBaseApiRet<Void>> deleteAlbum(@Body RequestBody body);

    @POST("photo/deletePhoto")
    Observable<AppServerBaseApiRet<Void>> deletePhoto(@Body RequestBody body);

    @POST("photo/getAlbum")
    Observable<AppServerBaseApiRet<Album>> getAlbum(@Body RequestBody body);

    @POST("photo/getAlbumList")
    Observable<AppServerBaseApiRet<List<Album>>> getAlbumList(@Body RequestBody body);

    @POST("photo/getAllPhotoMd5")
    Observable<AppServerBaseApiRet<List<PhotoMd5Info>>> getAllPhotoMd5(@Body RequestBody body);

    @POST("photo/getDeletePhotoList")
    Observable<AppServerBaseApiRet<List<Photo>>> getDeletePhotoList(@Body RequestBody body);

    @POST("photo/getPhotoByMd5")
    Observable<AppServerBaseApiRet<Photo>> getPhotoByMd5(@Body RequestBody body);

    @POST("photo/getPhotoList")
    Observable<AppServerBaseApiRet<List<Photo>>> getPhotoList(@Body RequestBody body);

    @POST("photo/getPhotoListByAlbum")
    Observable<AppServerBaseApiRet<List<Photo>>> getPhotoListByAlbum(@Body RequestBody body);

    /**
     * This Long, and the one from getUserTotalSpace, is cached by PhotoApi in SPUtils under
     * separate keys.
     */
    @POST("photo/getUserPhotoUseSpace")
    Observable<AppServerBaseApiRet<Long>> getUserPhotoUseSpace(@Body RequestBody body);

    @POST("photo/getUserTotalSpace")
    Observable<AppServerBaseApiRet<Long>> getUserTotalSpace(@Body RequestBody body);

    @POST("photo/moveOutPhotoFromAlbum")
    Observable<AppServerBaseApiRet<Void>> moveOutPhotoFromAlbum(@Body RequestBody body);

    @POST("photo/movePhotoFromAlbumToAlbum")
    Observable<AppServerBaseApiRet<Void>> movePhotoFromAlbumToAlbum(@Body RequestBody body);

    @POST("photo/recycleBinDelete")
    Observable<AppServerBaseApiRet<Void>> recycleBinDelete(@Body RequestBody body);

    @POST("photo/recycleBinRecover")
    Observable<AppServerBaseApiRet<Void>> recycleBinRecover(@Body RequestBody body);

    @POST("photo/updateAlbum")
    Observable<AppServerBaseApiRet<Void>> updateAlbum(@Body RequestBody body);

    /**
     * Typed Void like the other delete and move endpoints, so PhotoApi reduces the reply to a
     * Boolean.
     */
    @POST("photo/userUnregister")
    Observable<AppServerBaseApiRet<Void>> userUnregister(@Body RequestBody body);
}
