package network;

import com.beldetec.oldccdcam.R;

import app.AppRuntime;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP client: Retrofit with Gson and RxJava3 on the API base URL, which is the
 * api_base_url string unless the system property api.base.url overrides it.
 */
public final class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();
    private Retrofit retrofit;
    private String baseUrl;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** Retrofit on the current base URL, built again when the setting has changed. */
    public synchronized Retrofit getServiceFactory() {
        String url = System.getProperty("api.base.url",
                AppRuntime.getInstance().getContext().getString(R.string.api_base_url));
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
