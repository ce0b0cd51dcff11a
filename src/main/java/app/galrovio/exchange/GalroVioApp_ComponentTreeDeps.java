/*
 * Empty class with no members; it holds no state or behavior.
 */
package app.galrovio.exchange;

public final class GalroVioApp_ComponentTreeDeps {
}
