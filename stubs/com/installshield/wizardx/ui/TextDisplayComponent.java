// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizardx.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Shows a text once its UI is created.
 */
public class TextDisplayComponent extends JPanel
{
    private final JTextArea area;

    /** The flag is not used by the stand-in. */
    public TextDisplayComponent( String text, boolean flag )
    {
        area = new JTextArea( text );
        area.setEditable( false );
        area.setOpaque( false );
    }

    public void createComponentUI()
    {
        setLayout( new BorderLayout() );
        add( area );
    }
}
