/*
 * Gives BaseSurface a final subclass in this package that adds no members.
 */
package app.compat;

import surface.BaseSurface;

public final class SurfaceAliasA extends BaseSurface {
}
