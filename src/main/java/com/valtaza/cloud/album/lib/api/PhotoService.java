package com.valtaza.cloud.album.lib.api;

import androidx.annotation.Keep;

import com.huawei.hms.videoeditor.ui.misc.ApiEndpoint;
import com.huawei.hms.videoeditor.ui.misc.BodyParam;
import com.valtaza.cloud.album.lib.bean.Album;
import com.valtaza.cloud.album.lib.bean.Photo;
import com.valtaza.cloud.album.lib.bean.PhotoMd5Info;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import stark.common.basic.appserver.AppServerBaseApiRet;

/**
 * Endpoint declarations for PhotoApi. Every call takes one form body that already carries uid and
 * token, and returns the server's code, message and typed data.
 */
@Keep
public interface PhotoService {

    /**
     * The integer in the data field is passed to the caller unchanged.
     */
    @ApiEndpoint("photo/addPhoto")
    Observable<AppServerBaseApiRet<Integer>> addPhoto(@BodyParam RequestBody body);

    @ApiEndpoint("photo/addPhoto2Album")
    Observable<AppServerBaseApiRet<Integer>> addPhoto2Album(@BodyParam RequestBody body);

    @ApiEndpoint("photo/createAlbum")
    Observable<AppServerBaseApiRet<Integer>> createAlbum(@BodyParam RequestBody body);

    /**
     * Endpoints typed with Void carry no data; PhotoApi reads only their code and message.
     */
    @ApiEndpoint("photo/deleteAlbum")
    Observable<AppServerBaseApiRet<Void>> deleteAlbum(@BodyParam RequestBody body);

    @ApiEndpoint("photo/deletePhoto")
    Observable<AppServerBaseApiRet<Void>> deletePhoto(@BodyParam RequestBody body);

    @ApiEndpoint("photo/getAlbum")
    Observable<AppServerBaseApiRet<Album>> getAlbum(@BodyParam RequestBody body);

    @ApiEndpoint("photo/getAlbumList")
    Observable<AppServerBaseApiRet<List<Album>>> getAlbumList(@BodyParam RequestBody body);

    /**
     * Returns the md5 list for the whole account in one reply, with no paging parameters.
     */
    @ApiEndpoint("photo/getAllPhotoMd5")
    Observable<AppServerBaseApiRet<List<PhotoMd5Info>>> getAllPhotoMd5(@BodyParam RequestBody body);

    @ApiEndpoint("photo/getDeletePhotoList")
    Observable<AppServerBaseApiRet<List<Photo>>> getDeletePhotoList(@BodyParam RequestBody body);

    @ApiEndpoint("photo/getPhotoByMd5")
    Observable<AppServerBaseApiRet<Photo>> getPhotoByMd5(@BodyParam RequestBody body);

    @ApiEndpoint("photo/getPhotoList")
    Observable<AppServerBaseApiRet<List<Photo>>> getPhotoList(@BodyParam RequestBody body);

    @ApiEndpoint("photo/getPhotoListByAlbum")
    Observable<AppServerBaseApiRet<List<Photo>>> getPhotoListByAlbum(@BodyParam RequestBody body);

    /**
     * The figure is cached on the client, so a change of its unit would also change what the cache
     * stores.
     */
    @ApiEndpoint("photo/getUserPhotoUseSpace")
    Observable<AppServerBaseApiRet<Long>> getUserPhotoUseSpace(@BodyParam RequestBody body);

    @ApiEndpoint("photo/getUserTotalSpace")
    Observable<AppServerBaseApiRet<Long>> getUserTotalSpace(@BodyParam RequestBody body);

    @ApiEndpoint("photo/moveOutPhotoFromAlbum")
    Observable<AppServerBaseApiRet<Void>> moveOutPhotoFromAlbum(@BodyParam RequestBody body);

    @ApiEndpoint("photo/movePhotoFromAlbumToAlbum")
    Observable<AppServerBaseApiRet<Void>> movePhotoFromAlbumToAlbum(@BodyParam RequestBody body);

    @ApiEndpoint("photo/recycleBinDelete")
    Observable<AppServerBaseApiRet<Void>> recycleBinDelete(@BodyParam RequestBody body);

    @ApiEndpoint("photo/recycleBinRecover")
    Observable<AppServerBaseApiRet<Void>> recycleBinRecover(@BodyParam RequestBody body);

    @ApiEndpoint("photo/updateAlbum")
    Observable<AppServerBaseApiRet<Void>> updateAlbum(@BodyParam RequestBody body);

    @ApiEndpoint("photo/userUnregister")
    Observable<AppServerBaseApiRet<Void>> userUnregister(@BodyParam RequestBody body);
}
