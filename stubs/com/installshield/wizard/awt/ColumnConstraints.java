// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard.awt;

/**
 * A component's place in a ColumnLayout; the stand-in fills every row's width.
 */
public class ColumnConstraints
{
    public ColumnConstraints( int width, int height ) { }

    public static ColumnConstraints createHorizontalFill() { return new ColumnConstraints( 1, 1 ); }
}
