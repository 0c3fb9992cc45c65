/*
 * Empty final class with no members; it holds no state and has no behavior.
 */
package com.evvatia.w;

public final class EvvatiaApplication_ComponentTreeDeps {
}
