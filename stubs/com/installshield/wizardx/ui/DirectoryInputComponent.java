// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizardx.ui;

import com.installshield.wizard.service.file.FileService;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A text field that holds a directory name.
 */
public class DirectoryInputComponent extends JPanel
{
    private final JTextField field = new JTextField( 30 );
    private FileService fileService;

    public void setDirectoryName( String name ) { field.setText( name ); }
    public String getDirectoryName() { return field.getText(); }
    public void setFileService( FileService fs ) { fileService = fs; }

    public void createComponentUI()
    {
        setLayout( new BorderLayout() );
        add( field );
    }
}
