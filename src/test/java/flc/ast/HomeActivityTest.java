package flc.ast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.ui.misc.n7;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @After
    public void forgetTheGuide() {
        n7.a.a.edit().clear().commit();
    }

    @Test
    public void backOnceWarnsAndBackTwiceLeaves() {
        n7.a.a.edit().putBoolean("key_has_first_guide", true).apply();
        HomeActivity home = (HomeActivity) AppStart.launch();
        assertTrue(home.mDataBinding.d.isSelected());
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
