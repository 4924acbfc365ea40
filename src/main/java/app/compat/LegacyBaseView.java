/*
 * Declares a deprecated final subclass of i4.c that adds no members.
 */
package app.compat;

@Deprecated
public final class LegacyBaseView extends i4.c {}
