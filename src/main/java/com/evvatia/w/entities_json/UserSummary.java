/*
 * Groups a user's counters, read by Gson from the "summary" object that User maps into its summary
 * field. Each counter is a boxed Integer bound to its own "count_" key. A counter whose key is
 * missing or null in the JSON reads as null, not 0. Nothing here derives one counter from another
 * or checks them against each other, so each value is exactly what the JSON sent.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSummary {

	/**
	 * A JSON value such as 3.0 or 4.5 does not parse into Integer through Gson's default adapter,
	 * so the counters must arrive as whole numbers.
	 */
	@SerializedName("count_completed")
	@Expose
	private Integer countCompleted;
	@SerializedName("count_followers")
	@Expose
	private Integer countFollowers;
	@SerializedName("count_following")
	@Expose
	private Integer countFollowing;
	@SerializedName("count_routes_created")
	@Expose
	private Integer countRoutesCreated;
	@SerializedName("count_summits_created")
	@Expose
	private Integer countSummitsCreated;
	@SerializedName("count_topos_purchased")
	@Expose
	private Integer countToposPurchased;
	@SerializedName("count_tracks_created")
	@Expose
	private Integer countTracksCreated;
	@SerializedName("count_tracks_drawn")
	@Expose
	private Integer countTracksDrawn;
	@SerializedName("count_tracks_imported")
	@Expose
	private Integer countTracksImported;
	@SerializedName("count_wishlist")
	@Expose
	private Integer countWishlist;

	/**
	 * Returns null when the count was absent. Code that needs a number should substitute its own
	 * default, because unboxing null throws NullPointerException.
	 */
	public Integer getCountCompleted() {
		return countCompleted;
	}

	public Integer getCountFollowers() {
		return countFollowers;
	}

	public Integer getCountFollowing() {
		return countFollowing;
	}

	public Integer getCountRoutesCreated() {
		return countRoutesCreated;
	}

	public Integer getCountSummitsCreated() {
		return countSummitsCreated;
	}

	public Integer getCountToposPurchased() {
		return countToposPurchased;
	}

	public Integer getCountTracksCreated() {
		return countTracksCreated;
	}

	public Integer getCountTracksDrawn() {
		return countTracksDrawn;
	}

	public Integer getCountTracksImported() {
		return countTracksImported;
	}

	public Integer getCountWishlist() {
		return countWishlist;
	}

	public void setCountCompleted(Integer countCompleted) {
		this.countCompleted = countCompleted;
	}

	public void setCountFollowers(Integer countFollowers) {
		this.countFollowers = countFollowers;
	}

	public void setCountFollowing(Integer countFollowing) {
		this.countFollowing = countFollowing;
	}

	public void setCountRoutesCreated(Integer countRoutesCreated) {
		this.countRoutesCreated = countRoutesCreated;
	}

	public void setCountSummitsCreated(Integer countSummitsCreated) {
		this.countSummitsCreated = countSummitsCreated;
	}

	public void setCountWishlist(Integer countWishlist) {
		this.countWishlist = countWishlist;
	}

}
