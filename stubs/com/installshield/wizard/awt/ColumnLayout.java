// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard.awt;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Lays components out top to bottom, each as wide as the container, with a gap between them.
 */
public class ColumnLayout extends GridBagLayout
{
    private final int gap;

    public ColumnLayout( int gap ) { this.gap = gap; }

    public void addLayoutComponent( Component comp, Object constraints )
    {
        setConstraints( comp, new GridBagConstraints( 0, GridBagConstraints.RELATIVE, 1, 1, 1, 0,
            GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, gap, 0 ), 0, 0 ) );
    }
}
