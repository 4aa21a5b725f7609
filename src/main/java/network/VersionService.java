package network;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;

/** The version server's API: the latest release, {"code":200,"data":{...}} or data null. */
public interface VersionService {
    @GET("api/version/latest")
    Observable<JsonObject> getLatestVersion();
}
