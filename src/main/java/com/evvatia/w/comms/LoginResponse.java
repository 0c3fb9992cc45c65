/*
 * Holds the decoded body of a login reply: Gson fills each private field from the JSON key named
 * in its SerializedName, and the getters only read those values back. Any key missing from the
 * reply leaves its getter returning null, so callers check for null before using the tokens or the
 * user.
 */
package com.evvatia.w.comms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evvatia.w.entities_json.User;

public class LoginResponse {

	@SerializedName("user")
	@Expose
	private User user;
	@SerializedName("access_token")
	@Expose
	private AccessToken accessToken;
	@SerializedName("refresh_token")
	@Expose
	private RefreshToken refreshToken;
	/**
	 * Both field and message are plain strings copied from the reply, and nothing in this class
	 * interprets them.
	 */
	@SerializedName("field")
	@Expose
	private String field;
	@SerializedName("message")
	@Expose
	private String message;

	/**
	 *
	 * @return
	 * The user
	 */
	public User getUser() {
		return user;
	}

	/**
	 *
	 * @return
	 * The accessToken
	 */
	public AccessToken getAccessToken() {
		return accessToken;
	}

	/**
	 *
	 * @return
	 * The refreshToken
	 */
	public RefreshToken getRefreshToken() {
		return refreshToken;
	}

	/**
	 *
	 * @return
	 * The field
	 */
	public String getField() {
		return field;
	}

	/**
	 *
	 * @return
	 * The message
	 */
	public String getMessage() {
		return message;
	}

}
