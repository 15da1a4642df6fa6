package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.videoeditor.ui.misc.j1;
import com.huawei.hms.videoeditor.ui.misc.rj;
import com.valtaza.cloud.album.lib.bean.Album;
import com.valtaza.cloud.server.CloudServerStandIn;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * Creating public and private cloud albums through CreateAlbumActivity against the stand-ins; an
 * empty name keeps the screen open and creates nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAlbumActivityTest {

    static void login(String phone) throws Exception {
        CloudServerStandIn.startLocal();
        UserModule.userApi().getVerifyCode(null, phone, (code, msg, sent) -> { });
        ShadowLooper.idleMainLooper();
        AtomicReference<Object> user = new AtomicReference<>();
        UserModule.userApi().registerLoginByCode(null, phone, UserApi.issuedCode(phone), (code, msg, data) -> user.set(data));
        waitFor(() -> user.get() != null);
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    static List<Album> albums() {
        AtomicReference<List<Album>> list = new AtomicReference<>();
        rj.b().getAlbumList(null, 1, 100, (INewReqRetCallback<List<Album>>) (code, msg, data) -> list.set(data == null ? new ArrayList<>() : data));
        waitFor(() -> list.get() != null);
        return list.get();
    }

    /** Opens the screen in the given mode, types the name and confirms; returns the screen. */
    static CreateAlbumActivity create(int type, String name) {
        CreateAlbumActivity.createAlbumType = type;
        CreateAlbumActivity activity = Robolectric.buildActivity(CreateAlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateAlbumActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        j1 binding = activity.mDataBinding;
        binding.b.setText(name);
        binding.d.performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void createsPublicAndPrivateAlbumsAndRefusesAnEmptyName() throws Exception {
        login("13800000011");
        SPUtils.getInstance().put("answer", "blue");

        CreateAlbumActivity empty = create(31, "");
        assertTrue(!empty.isFinishing());

        CreateAlbumActivity open = create(31, "Trip");
        waitFor(open::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(open).getResultCode());
        CreateAlbumActivity secret = create(30, "Secret");
        waitFor(secret::isFinishing);

        List<Album> albums = albums();
        assertEquals(2, albums.size());
        Album trip = albums.get(0).name.equals("Trip") ? albums.get(0) : albums.get(1);
        Album other = trip == albums.get(0) ? albums.get(1) : albums.get(0);
        assertTrue(!trip.isPrivate());
        assertEquals("Secret", other.name);
        assertTrue(other.isPrivate());
    }
}
