/*
 * Retrofit interface that creates a card with a POST: the fixed query in the path goes with every
 * call, and name, desc and pos are appended as further query parameters.
 */
package com.evvatia.w.comms;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TrelloApiClient {

	@POST("cards?idList=YOUR_TRELLO_LIST_ID&key=YOUR_TRELLO_API_KEY&token=YOUR_TRELLO_TOKEN")
	Call<JsonObject> createCard(@Query("name") String cardNameTitle,
										   @Query("desc")String cardDesc,
										   @Query("pos") String position);

}
