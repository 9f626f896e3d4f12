// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard.awt;

import java.awt.Component;

import javax.swing.Box;

/**
 * Blank components that space others.
 */
public class Spacing
{
    public static Component createVerticalSpacing( int height ) { return Box.createVerticalStrut( height ); }
}
