/*
 * Stand-in for stark.common.basic's RxUtil (the library is not served): runs a callback's
 * doBackground on an I/O thread and hands each value it emits, null included (callers test for
 * it), to accept on the main thread.
 */
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {
    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter) throws Throwable;

        void accept(T t);
    }

    @SuppressWarnings("unchecked")
    public static <T> void create(Callback<T> callback) {
        Observable.<Object[]>create(boxes -> callback.doBackground(new NullableEmitter<>(boxes)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(box -> callback.accept((T) box[0]), e -> Log.e("RxUtil", "background work failed", e));
    }

    /** Passes each value on in a one-slot box, as RxJava 3 refuses a bare null. */
    private static class NullableEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<Object[]> boxes;

        NullableEmitter(ObservableEmitter<Object[]> boxes) {
            this.boxes = boxes;
        }

        @Override
        public void onNext(T value) {
            boxes.onNext(new Object[]{value});
        }

        @Override
        public void onError(Throwable error) {
            boxes.onError(error);
        }

        @Override
        public void onComplete() {
            boxes.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            boxes.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            boxes.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return boxes.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return new NullableEmitter<>(boxes.serialize());
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return boxes.tryOnError(t);
        }
    }
}
