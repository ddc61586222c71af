package th.co.zaltefen.aisfibre.webservice;

import com.google.gson.Gson;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.POST;
import th.co.zaltefen.aisfibre.UrlConfig;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileRequest;
import th.co.zaltefen.aisfibre.model.CheckSFFProfileResponse;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsRequest;
import th.co.zaltefen.aisfibre.model.ListPmMobileDetailsResponse;
import th.co.zaltefen.aisfibre.model.RegisterWifiAccountRequest;
import th.co.zaltefen.aisfibre.model.RegisterWifiAccountResponse;

/**
 * Retrofit client for the provider's web service. Each call POSTs its request as JSON (field names
 * as written) to endpoint/OrderDesc; the endpoint is the fibrenet.api.url system property, or
 * UrlConfig.API_URL when unset.
 */
public class FibrenetService {

    /**
     * The web service's operations; the paths are the OrderDesc each request class sets.
     */
    public interface FibreNetClient {
        /**
         * Each path is appended to the endpoint.
         */
        @POST("/CheckSFFProfile")
        void checkSFFProfile(@Body CheckSFFProfileRequest request, Callback<CheckSFFProfileResponse> callback);

        @POST("/ListPmMobileDetails")
        void listPmMobileDetails(@Body ListPmMobileDetailsRequest request, Callback<ListPmMobileDetailsResponse> callback);

        @POST("/RegisterWifiAccount")
        void registerWifiAccount(@Body RegisterWifiAccountRequest request, Callback<RegisterWifiAccountResponse> callback);
    }

    /**
     * Remembered so the client is rebuilt only when the property changes. Tests rely on this to
     * point the app at their own server.
     */
    private static String clientEndpoint;
    private static FibreNetClient client;

    /**
     * Returns the client for the current endpoint, building a new one when the setting changes.
     */
    public static synchronized FibreNetClient getFibreNetClient() {
        // The property is read on every call, so setting or clearing it takes effect on the next
        // request.
        String endpoint = System.getProperty("fibrenet.api.url", UrlConfig.API_URL);
        if (client == null || !endpoint.equals(clientEndpoint)) {
            // Callbacks run on the Android main thread, so callers must let its looper run to see
            // answers.
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(endpoint)
                    .setConverter(new GsonConverter(new Gson()))
                    .build();
            client = restAdapter.create(FibreNetClient.class);
            clientEndpoint = endpoint;
        }
        return client;
    }
}
