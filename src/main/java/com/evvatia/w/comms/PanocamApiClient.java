/*
 * Retrofit interface for the camera service: one call fetches the whole camera collection, and the
 * other fetches the list of detail records for one camera id.
 */
package com.evvatia.w.comms;

import com.evvatia.w.entities_json.Panocam.CamCollection;
import com.evvatia.w.entities_json.Panocam.FullCamDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PanocamApiClient {

    @GET("maps/panomaxweb")
    Call<CamCollection> getCameras();

    /**
     * The id goes into the path as given, so id 42 requests instances/thumbnails/42.
     */
    @GET("instances/thumbnails/{id}")
    Call<List<FullCamDetails>> getCamera(@Path("id") String id);
}
