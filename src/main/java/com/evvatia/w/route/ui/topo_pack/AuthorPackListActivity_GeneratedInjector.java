/*
 * Declares the one component call that fills an AuthorPackListActivity's fields.
 */
package com.evvatia.w.route.ui.topo_pack;

public interface AuthorPackListActivity_GeneratedInjector {
  void injectAuthorPackListActivity(AuthorPackListActivity authorPackListActivity);
}
