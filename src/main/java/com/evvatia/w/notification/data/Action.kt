/*
 * Maps the action strings of notifications to a fixed set of kinds.
 */
package com.evvatia.w.notification.data

enum class Action ( val key : String ){
    ROUTE("create.route"),
    COMPLETED("create.completed"),
    COMMENT("comment.completed"),
    TAGGED("user.tagged.completed"),
    LIKE("like.completed"),
    FOLLOW("follow.user"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Exact-match scan over all values, so an unmatched key such as "share.completed" yields
         * UNKNOWN instead of throwing.
         */
        fun fromKey(key : String)  : Action  {
            Action.values().forEach {
                if( it.key == key) {
                    return it
                }
            }
            return UNKNOWN
        }
    }

}
