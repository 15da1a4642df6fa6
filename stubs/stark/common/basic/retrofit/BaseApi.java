/* Stand-in for stark.common.basic's retrofit helper (the library is not served): runs a request
 * off the main thread and hands its result back on the main thread. */
package stark.common.basic.retrofit;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BaseApi {

    public interface IObserverCallback {
        /** succ false: the request failed in transport, msg says why and result is null. */
        <T> void onResult(boolean succ, String msg, T result);
    }

    /** A null owner is allowed; otherwise the request is dropped when the owner is destroyed. */
    public static void handleObservable(@Nullable LifecycleOwner owner, Observable<?> observable,
                                        IObserverCallback callback) {
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onResult(true, null, result),
                        e -> callback.onResult(false, String.valueOf(e.getMessage()), null));
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                }
            });
        }
    }
}
