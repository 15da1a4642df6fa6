/* Stand-in for stark.common.basic's app-server client base (the library is not served): a
 * Retrofit service over OkHttp with Gson replies and RxJava 2 calls, made once per instance. */
package stark.common.basic.appserver;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class AppServerBaseApi<S> {

    protected String baseUrl;
    private S apiService;

    public AppServerBaseApi(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public synchronized S getApiService() {
        if (apiService == null) {
            apiService = createApiService();
        }
        return apiService;
    }

    @NonNull
    public abstract S createApiService();

    protected Retrofit initRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
