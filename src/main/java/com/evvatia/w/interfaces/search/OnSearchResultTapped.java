/*
 * One callback per result kind (route, user, summit, area); the route callback adds a boxed, hence
 * nullable, fromMap flag.
 */
package com.evvatia.w.interfaces.search;

import com.evvatia.w.entities.Area;
import com.evvatia.w.entities_json.Route;
import com.evvatia.w.entities_json.Summit;
import com.evvatia.w.entities_json.User;

public interface OnSearchResultTapped {
    void onRouteSelected(Route route, Boolean fromMap);

    void onUserSelected(User user);
    void onSummitSelected(Summit summit);
    void onAreaSelected(Area area);
}
