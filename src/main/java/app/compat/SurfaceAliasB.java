/*
 * Gives ExtendedSurface a final subclass in this package that adds no members.
 */
package app.compat;

import surface.ExtendedSurface;

public final class SurfaceAliasB extends ExtendedSurface {
}
