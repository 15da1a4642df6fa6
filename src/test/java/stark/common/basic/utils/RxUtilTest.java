package stark.common.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RxUtilTest {
    @Test
    public void worksOffTheMainThreadAndAcceptsEachValueIncludingNullOnIt() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Thread[] worker = new Thread[1];
        List<String> got = new ArrayList<>();
        List<Thread> acceptedOn = new ArrayList<>();
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                worker[0] = Thread.currentThread();
                emitter.onNext("saved");
                emitter.onNext(null);
                done.countDown();
            }

            @Override
            public void accept(String s) {
                got.add(s);
                acceptedOn.add(Thread.currentThread());
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertNotSame(Looper.getMainLooper().getThread(), worker[0]);
        assertEquals(Arrays.asList("saved", null), got);
        assertSame(Looper.getMainLooper().getThread(), acceptedOn.get(0));
        assertSame(Looper.getMainLooper().getThread(), acceptedOn.get(1));
    }
}
