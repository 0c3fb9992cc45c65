/*
 * Holds one deserialized JSON object whose twenty keys each map to a nested object of its own
 * class. Gson fills the private fields by reflection through the @SerializedName keys, so the
 * snake_case JSON names and the camelCase field names can differ freely. No constructor is
 * declared, so Gson uses the implicit no-argument one, and any key absent from the JSON leaves its
 * field null. Callers read the parsed values through the getters. Each setter only swaps the
 * stored reference, so an instance shares whatever nested object is passed in.
 */
package com.evvatia.w.entities_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Properties_ {

    @SerializedName("beginner_proof")
    @Expose
    private BeginnerProof beginnerProof;
    @SerializedName("configuration")
    @Expose
    private Configuration configuration;
    @SerializedName("difficulties_height")
    @Expose
    private DifficultiesHeight difficultiesHeight;
    /**
     * The trailing underscore names a class of its own. Gson chooses the class from this
     * declaration, not from the key, so the duration object is parsed with the fields of
     * Duration_.
     */
    @SerializedName("duration")
    @Expose
    private Duration_ duration;
    @SerializedName("elevation")
    @Expose
    private Elevation elevation;
    @SerializedName("gear")
    @Expose
    private Gear gear;
    /**
     * Even flag-like keys such as has_track are typed as objects, not booleans. A bare JSON true
     * or false at this key would make Gson throw instead of storing a value.
     */
    @SerializedName("has_track")
    @Expose
    private HasTrack hasTrack;
    @SerializedName("height_diff_down")
    @Expose
    private HeightDiffDown heightDiffDown;
    @SerializedName("height_diff_up")
    @Expose
    private HeightDiffUp heightDiffUp;
    @SerializedName("length")
    @Expose
    private Length length;
    @SerializedName("lift_approach")
    @Expose
    private LiftApproach liftApproach;
    /**
     * MainFacing_ is parsed by its own declared class, like Duration_ above.
     */
    @SerializedName("main_facing")
    @Expose
    private MainFacing_ mainFacing;
    @SerializedName("max_elevation")
    @Expose
    private MaxElevation maxElevation;
    @SerializedName("min_elevation")
    @Expose
    private MinElevation minElevation;
    @SerializedName("mountain_bike_approach")
    @Expose
    private MountainBikeApproach mountainBikeApproach;
    /**
     * Typed as Ratings_, not as the Ratings class in this package, so changing Ratings does not
     * change how this key is parsed.
     */
    @SerializedName("ratings")
    @Expose
    private Ratings_ ratings;
    @SerializedName("requires_glacier_gear")
    @Expose
    private RequiresGlacierGear requiresGlacierGear;
    /**
     * Declared as RouteType_, whose keys are label, options and type, not RouteType with loop,
     * return_same_way and traverse. Gson skips unknown keys, so JSON of the other shape would
     * leave most fields null instead of failing.
     */
    @SerializedName("route_type")
    @Expose
    private RouteType_ routeType;
    @SerializedName("slope")
    @Expose
    private Slope slope;
    @SerializedName("snowboarding_proof")
    @Expose
    private SnowboardingProof snowboardingProof;

    /**
     * Each getter returns the stored reference as it is, which is null when the key was missing
     * from the parsed JSON.
     */
    public BeginnerProof getBeginnerProof() {
        return beginnerProof;
    }

    public void setBeginnerProof(BeginnerProof beginnerProof) {
        this.beginnerProof = beginnerProof;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public DifficultiesHeight getDifficultiesHeight() {
        return difficultiesHeight;
    }

    public void setDifficultiesHeight(DifficultiesHeight difficultiesHeight) {
        this.difficultiesHeight = difficultiesHeight;
    }

    public Duration_ getDuration() {
        return duration;
    }

    public void setDuration(Duration_ duration) {
        this.duration = duration;
    }

    public Elevation getElevation() {
        return elevation;
    }

    public void setElevation(Elevation elevation) {
        this.elevation = elevation;
    }

    public Gear getGear() {
        return gear;
    }

    public void setGear(Gear gear) {
        this.gear = gear;
    }

    public HasTrack getHasTrack() {
        return hasTrack;
    }

    public void setHasTrack(HasTrack hasTrack) {
        this.hasTrack = hasTrack;
    }

    public HeightDiffDown getHeightDiffDown() {
        return heightDiffDown;
    }

    public void setHeightDiffDown(HeightDiffDown heightDiffDown) {
        this.heightDiffDown = heightDiffDown;
    }

    public HeightDiffUp getHeightDiffUp() {
        return heightDiffUp;
    }

    public void setHeightDiffUp(HeightDiffUp heightDiffUp) {
        this.heightDiffUp = heightDiffUp;
    }

    public Length getLength() {
        return length;
    }

    public void setLength(Length length) {
        this.length = length;
    }

    public LiftApproach getLiftApproach() {
        return liftApproach;
    }

    public void setLiftApproach(LiftApproach liftApproach) {
        this.liftApproach = liftApproach;
    }

    public MainFacing_ getMainFacing() {
        return mainFacing;
    }

    public void setMainFacing(MainFacing_ mainFacing) {
        this.mainFacing = mainFacing;
    }

    public MaxElevation getMaxElevation() {
        return maxElevation;
    }

    public void setMaxElevation(MaxElevation maxElevation) {
        this.maxElevation = maxElevation;
    }

    public MinElevation getMinElevation() {
        return minElevation;
    }

    public void setMinElevation(MinElevation minElevation) {
        this.minElevation = minElevation;
    }

    public MountainBikeApproach getMountainBikeApproach() {
        return mountainBikeApproach;
    }

    public void setMountainBikeApproach(MountainBikeApproach mountainBikeApproach) {
        this.mountainBikeApproach = mountainBikeApproach;
    }

    public Ratings_ getRatings() {
        return ratings;
    }

    public void setRatings(Ratings_ ratings) {
        this.ratings = ratings;
    }

    public RequiresGlacierGear getRequiresGlacierGear() {
        return requiresGlacierGear;
    }

    public void setRequiresGlacierGear(RequiresGlacierGear requiresGlacierGear) {
        this.requiresGlacierGear = requiresGlacierGear;
    }

    public RouteType_ getRouteType() {
        return routeType;
    }

    public void setRouteType(RouteType_ routeType) {
        this.routeType = routeType;
    }

    public Slope getSlope() {
        return slope;
    }

    public void setSlope(Slope slope) {
        this.slope = slope;
    }

    public SnowboardingProof getSnowboardingProof() {
        return snowboardingProof;
    }

    public void setSnowboardingProof(SnowboardingProof snowboardingProof) {
        this.snowboardingProof = snowboardingProof;
    }

}
