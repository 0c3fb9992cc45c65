/*
 * Declares the app's HTTP endpoints for Retrofit, and each method returns an unexecuted Call that
 * the caller must enqueue or execute. Every path starts with a slash, so Retrofit resolves it
 * against the host root of the base URL. Fixed query parts sit in the annotation, and @Query
 * values are appended after them. Form methods put their @Field values in a URL-encoded body. Some
 * endpoints are shared and told apart only by the fields sent, such as /follow/ for routes and
 * users and /profile/ for profile data, language and player id.
 */
package com.evvatia.w.comms;

import com.google.gson.JsonObject;
import com.evvatia.w.entities_json.ActivityGradeSystems;
import com.evvatia.w.entities_json.Advertisement;
import com.evvatia.w.entities_json.AvatarUploadResponse;
import com.evvatia.w.entities_json.Band;
import com.evvatia.w.entities_json.Completed;
import com.evvatia.w.entities_json.Definitions;
import com.evvatia.w.entities_json.FilterApiBody;
import com.evvatia.w.entities_json.FollowResponse;
import com.evvatia.w.entities_json.InAppPurchase;
import com.evvatia.w.entities_json.LikeResponse;
import com.evvatia.w.entities_json.OutingComment;
import com.evvatia.w.entities_json.POI;
import com.evvatia.w.entities_json.RegistrationResponse;
import com.evvatia.w.entities_json.Route;
import com.evvatia.w.entities_json.SimpleMessageResult;
import com.evvatia.w.entities_json.Summit;
import com.evvatia.w.entities_json.User;
import com.evvatia.w.entities_json.WHPurchase;
import com.evvatia.w.map.data.RouteMapItem;

import java.util.HashSet;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiClient {

    //LIST OF ALL PUBLIC
    //PUBLIC
    @GET("/summit/{id}/?expand=media,geometry,source.user")
    Call<Summit> getSummit( @Path("id") String id, @Query("lang") String lang);

    /**
     * The expand list pulls the nested route, summit, media and user data into one response, and
     * the id is URL-encoded into the path segment.
     */
    @GET("/completed/{id}/?expand=user,media,route,route.media,route.geometry,users,likes,route.summit,route.summit.geometry")
    Call<Completed> getCompleted( @Path("id") String id);

    //Auth
    @FormUrlEncoded
    @POST("/auth/")
    Call<LoginResponse> getNewAccessToken(@Field("email") String email, @Field("password") String password);

    /**
     * Sends an external source name and its account id instead of a password, together with a
     * platform and a name.
     */
    @FormUrlEncoded
    @POST("/auth/client/")
    Call<LoginResponse> getNewAccessTokenViaThirdParty(@Field("source") String source, @Field("source_id") String source_id, @Field("platform") String platform, @Field("name") String name);

    /**
     * Trades a refresh token for a new access token. The reply is parsed as RefreshResponse, not
     * LoginResponse.
     */
    @FormUrlEncoded
    @POST("/auth/token/")
    Call<RefreshResponse> refreshToken(@Field("refresh_token") String refreshToken);

    /**
     * The language travels twice, as the lang form field and as the lang query parameter, through
     * two separate arguments.
     */
    @FormUrlEncoded
    @POST("/register/?expand")
    Call<RegistrationResponse> register(@Field("display_name") String name,
                                        @Field("email") String email,
                                        @Field("password") String pass,
                                        @Field("platform") String platform,
                                        @Field("lang") String language,
                                        @Query("lang") String query_language
    );


    /**
     * Only the email is sent, and the reply is a SimpleMessageResult rather than a user.
     */
    @FormUrlEncoded
    @POST("/forgot/password/?expand")
    Call<SimpleMessageResult> resetPassword(@Field("email") String email);

    //Paginated Feed and user completed
    @ReadOnlyCacheControl(maxAge = "max-age=60")
    @GET("/feed/outings/?expand=completed,completed.media,completed.route,completed,route,route.summit,route.media,completed.route.summit.country,completed.route.summit.range,completed.user&sort=-date&hide_stats=true")
    Call<List<JsonObject>> getPaginatedFeed(
            @Query("lang") String lang,
            @Query("page-size") int number,
            @Query("page-index") int page_number);

    /**
     * Paginates with page and per-page, while the feed call above uses page-index and page-size.
     * Argument order differs as well: the feed takes size before page, and this method takes page
     * before size.
     */
    @GET("/user/{id}/outings/")
    Call<List<Completed>> getPaginatedUserCompleted(
            @Path("id") String id,
            @Query("lang") String lang,
            @Query("page") int page_number,
            @Query("per-page") int page_size);


    //An autocomplete search
    @GET("/user/search/?page=0&expand=avatar")
    Call<List<User>> searchUsers(@Query("name") String query, @Query("per-page") int queryResultCount);

    /**
     * The corners are passed as preformatted strings, and the type filter goes in the request
     * body. Because the result is a HashSet, POIs that are equal under POI's equality collapse
     * into one entry.
     */
    @POST("/distance/bounding/?sort=elevation&fields=id,name,elevation,type&per-page=60")
    Call<HashSet<POI>> postPOIsByBoundingBoxWithFilter(@Query("sw") String sw, @Query("ne") String ne, @Query("lang") String lang,  @Body FilterApiBody types);

    /**
     * Uses the same bounding-box and filter scheme as the POI call, but returns route items as a
     * list, with page and page size fixed in the path.
     */
    @POST("/distance/boundingroute/?&per-page=50&page=1")
    Call<List<RouteMapItem>> postRoutesTrackByBoundingBoxWithFilter(@Query("sw") String sw, @Query("ne") String ne, @Query("lang") String lang,  @Body FilterApiBody types);

    /**
     * Mixes a form body with query parameters: name and type go in the body, while lang and
     * per-page are appended after the long fixed query string.
     */
    @POST("/search/similarity/?expand=type,media,summit,routes,country,source.user,range,route_count,activities,pro_topo&fields=id,name,updated_at,name_unformatted,sub,headline,equipment,activities,ratings,description,history,properties,source,source_external,geometry&fast=true")
    @FormUrlEncoded
    Call<List<JsonObject>> searchRouteSummitNew( @Field("name") String name, @Field("type") String type, @Query("lang") String lang,  @Query("per-page") int perPage);


    //AUTHORIZED
    //GET
    @GET("/grade/system/band/?expand=grades")
    Call<Band> getBand(@Query("lang") String lang);

    @GET("/grade/activity/index/?expand")
    Call<ActivityGradeSystems[]> getActivitiesGrade(@Query("lang") String lang);

    /**
     * Fetches the comments in a single page with a fixed per-page value and no pagination
     * arguments.
     */
    @GET("/completed/{id}/comment/?expand=user&per-page=999")
    Call<List<OutingComment>> getCommentsForOuting( @Path("id") String id);

    @GET("/route/{id}/?expand=user,media,summit,route,route.media,users,likes,geometry,summit.geometry")
    Call<Route> getRoute(@Path("id") String id);

    @GET("/route/options/?expand")
    Call<Definitions> getDefinitions(@Query("lang") String lang);

    @GET("/user/{id}/")
    Call<User> getUser(@Path("id") String id);

    /**
     * Items come back as raw JsonObject, so each caller maps them itself. Only one page of fixed
     * size is requested.
     */
    @GET("/user/{id}/created/?expand=user,media,type,summit,summit.geometry,country,has_completed,topo,source,source.user&per-page=100&page=1")
    Call<List<JsonObject>> getUserCreatedRoutes(@Path("id") String id, @Query("lang") String lang);

    /**
     * Coordinates and distance are strings, so the caller controls their formatting, and they pass
     * through unchanged apart from URL encoding.
     */
    @GET("/distance/radius/?types=&fields=id,name,elevation,type&expand=geometry&per-page=60")
    Call<List<POI>> getPOIsByRadius(
            @Query("lat") String lat,
            @Query("lng") String lng,
            @Query("distance") String distance,
            @Query("lang") String lang
    );

    /**
     * A HEAD response has no body, so Retrofit requires Void here, and callers can use only the
     * status and the headers.
     */
    @HEAD("/feed/new/?expand")
    Call<Void> checkNotifications();


    @GET("/user/{id}/completed/?expand=media,user,route,route.summit&per-page=100&page=1&hide_stats=true")
    Call<List<Completed>> getUserCompleted(@Path("id") String id, @Query("lang") String lang);

    /**
     * Requests page index zero, while the user-completed call above fixes page one.
     */
    @GET("/summit/{id}/routes/?expand=media,geometry&per-page=200&limit=200&page=0")
    Call<List<Route>> getRoutes(@Path("id") String id, @Query("lang") String lang);

    /**
     * Filters follow records by user_id and also expands target_user and its email. getFollowers
     * filters the same endpoint by target_user_id instead.
     */
    @GET("/follow/?type=users&expand=user,target_user,target_user.email&sort=-created_at&per-page=999")
    Call<List<FollowResponse>> getFollowing(@Query("user_id") String id);

    @GET("/follow/?type=users&expand=user&sort=-created_at&per-page=999")
    Call<List<FollowResponse>> getFollowers(@Query("target_user_id") String id);

    @GET("/advertisement/?expand=media")
    Call<List<Advertisement>> getAdvertisements(@Query("lang") String lang);

    @GET("/purchase/?expand&per-page=100000000000000")
    Call<List<WHPurchase>> getPurchases();

    /**
     * Unpaged form of the feed: it uses the same expand and sort as the paginated call, with page
     * size and index fixed in the path.
     */
    @GET("/feed/outings/?expand=completed,completed.media,completed.route,completed,route,route.summit,route.media,completed.route.summit.country,completed.route.summit.range,completed.user&sort=-date&hide_stats=true&page-size=40&page-index=1")
    Call<List<JsonObject>> getFeed(@Query("lang") String lang);

    @GET("/feed/activity/?expand=user,completed,route")
    Call<List<JsonObject>> getNotifications(@Query("lang") String lang);

    /**
     * Updates an existing outing by id. Each list is sent as one repeated form field per element,
     * and the properties[...] keys are sent literally in brackets. Unlike sendComplete, it also
     * carries media[] ids.
     */
    @FormUrlEncoded
    @POST("/completed/{id}/?expand")
    Call<Completed> editComplete(
            @Path("id") String committed_id,
            @Field("route_id") String route_id,
            @Field("summit_id") String summit_id,
            @Field("date") String date,
            @Field("status") String status,
            @Field("user_ids") List<Integer> user_ids,
            @Field("remove_user_ids") List<Integer> remeove_user_ids,
            @Field("media[]") List<Integer> media_ids,
            @Field("properties[outing_name]") String outingName,
            @Field("properties[comment]") String commentText,
            @Field("properties[conditions]") String conditions,
            @Field("properties[rating]") String rating,
            @Field("properties[with]") String companion,
            @Field("properties[completed]") String completed,
            @Field("properties[type]") String type,
            @Field("properties[type_code]") String typeCode,
            @Field("properties[elev_gain]") String elev_gain,
            @Field("properties[elev_loss]") String elev_loss,
            @Field("properties[elapsed_seconds]") String elapsed_seconds,
            @Field("properties[elev_gain_seconds]") String elev_gain_seconds,
            @Field("properties[distance]") String distance,
            @Field("properties[statistics]") String statistics,
            @Field("geometry[coordinates]") String geometry
    );
    //USER
    @FormUrlEncoded
    @POST("/profile/?expand")
    Call<User> updateProfile(
            @Field("display_name") String name,
            @Field("email") String email,
            @Field("location") String location
    );

   //DELETE
    @DELETE("/completed/{id}/")
    Call<String> deleteComplete(@Path("id") String id);

    /**
     * Removes the player id named in the path, the counterpart of setPlayerId, which posts it as a
     * profile field.
     */
    @DELETE("/profile/player-id/{id}/?expand")
    Call<Void> deletePlayerId(@Path("id") String id);

    //POST
    @FormUrlEncoded
    @POST("/completed/{id}/comment/?expand")
    Call<OutingComment> sendComment(@Path("id") String id, @Field("body") String body_text);

    /**
     * Multipart upload whose part name and content type come from the MultipartBody.Part that the
     * caller builds.
     */
    @Multipart
    @POST("/profile/avatar/?expand")
    Call<AvatarUploadResponse> sendAvatarPhoto(@Part MultipartBody.Part photo);

    /**
     * Attaches one photo to an existing outing, and the expand list returns the outing with its
     * media.
     */
    @Multipart
    @POST("/completed/{id}/?expand=completed.media,media")
    Call<Completed> sendCompletePhoto(@Path("id") String id,  @Part MultipartBody.Part photo);

    /**
     * Creates an outing, so there is no id in the path and, unlike editComplete, no media[] field.
     * Otherwise the fields match editComplete.
     */
    @FormUrlEncoded
    @POST("/completed/")
    Call<Completed> sendComplete(
            @Field("route_id") String route_id,
            @Field("summit_id") String summit_id,
            @Field("date") String date,
            @Field("status") String status,
            @Field("user_ids") List<Integer> user_ids,
            @Field("remove_user_ids") List<Integer> remeove_user_ids,
            @Field("properties[outing_name]") String outingName,
            @Field("properties[comment]") String commentText,
            @Field("properties[conditions]") String conditions,
            @Field("properties[rating]") String rating,
            @Field("properties[with]") String companion,
            @Field("properties[completed]") String completed,
            @Field("properties[type]") String type,
            @Field("properties[type_code]") String typeCode,
            @Field("properties[elev_gain]") String elev_gain,
            @Field("properties[elev_loss]") String elev_loss,
            @Field("properties[elapsed_seconds]") String elapsed_seconds,
            @Field("properties[elev_gain_seconds]") String elev_gain_seconds,
            @Field("properties[distance]") String distance,
            @Field("properties[statistics]") String statistics,
            @Field("geometry[coordinates]") String geometry
    );

    //Favorites POST and DELETE
    @FormUrlEncoded
    @POST("/follow/?expand")
    Call<FollowResponse> sendFollowRoute(@Field("route_id") String route_id);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/follow/?expand", hasBody = true)
    Call<ResponseBody> sendUnfollowRoute(@Field("route_id") String route_id);

    /**
     * Hits the same /follow/ endpoint as the route follow and differs only by sending
     * target_user_id instead of route_id.
     */
    @FormUrlEncoded
    @POST("/follow/?expand")
    Call<FollowResponse> sendFollowUser(@Field("target_user_id") String target_user_id);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/follow/?expand", hasBody = true)
    Call<FollowResponse> sendUnfollowUser(@Field("target_user_id") String target_user_id);

    /**
     * The argument is sent as the completed_id field, so it must be an outing id whatever the
     * parameter is called.
     */
    @FormUrlEncoded
    @POST("/like/?expand")
    Call<LikeResponse> sendLike(@Field("completed_id") String target_user_id);

    @FormUrlEncoded
    @POST("/purchase/?expand/")
    Call<InAppPurchase> sendPurchase(@Field("type") String type, @Field("item") String order_id, @Field("store_id") String store_id);

    @FormUrlEncoded
    @POST("/profile/?expand/")
    Call<User> sendUserLanguage(@Field("language_order") String language_order);

    /**
     * Sends the id as the player_id field of a profile post, and this call's body holds only that
     * field.
     */
    @FormUrlEncoded
    @POST("/profile/?expand")
    Call<Void> setPlayerId(@Field("player_id") String onesignal_id);
}
