package flc.ast.fragment;

import android.content.Intent;

import flc.ast.activity.CreateAlbumActivity;

import stark.common.basic.event.usersys.IUserSysEvent;

/**
 * After login, opens the public cloud album screen; request 200 is the cloud result that
 * AlbumFragmentBack handles.
 */
public class CloudLoginCallback implements IUserSysEvent.ILoginEventCallback {
    public final AlbumFragmentBack.AlbumCreateListener listener;

    public CloudLoginCallback(AlbumFragmentBack.AlbumCreateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLogin() {
        // Static state, so it is set before the start. 31 picks the public cloud album.
        CreateAlbumActivity.createAlbumType = 31;
        // Started from the fragment, so the result for request 200 comes back to that fragment.
        listener.fragment.startActivityForResult(new Intent(listener.fragment.mContext, CreateAlbumActivity.class), 200);
    }
}
