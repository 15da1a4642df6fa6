/* Stand-in for stark.common.basic's request callback (the library is not served). */
package stark.common.basic.retrofit;

import androidx.annotation.Nullable;

public interface INewReqRetCallback<T> {
    /** code 0 is success; msg says what went wrong otherwise. */
    void onResult(int code, String msg, @Nullable T data);
}
