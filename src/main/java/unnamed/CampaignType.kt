/*
 * Campaign kinds, each carrying the string passed as the analytics campaign name.
 */
package unnamed

enum class CampaignType(val value: String) {
    ROUTE("route"),
    SUMMIT("summit"),
    PROFILE("profile"),
    OUTING("outing"),
}
