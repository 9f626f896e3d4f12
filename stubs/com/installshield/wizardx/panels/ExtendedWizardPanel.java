// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanEvent;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JPanel;

/**
 * A wizard panel: the host shows getPane(), which the subclass fills from getContentPane().
 */
public class ExtendedWizardPanel extends WizardBean
{
    private final JPanel pane = new JPanel( new BorderLayout() );
    private final JPanel contentPane = new JPanel();

    private String title = "";
    public String getTitle() { return title; }
    public void setTitle( String sTitle ) { title = sTitle; }

    public Container getPane() { return pane; }
    public Container getContentPane() { return contentPane; }

    /** The stand-in has no console mode. */
    public boolean isConsoleInteraction() { return false; }

    public void initialize() { }

    public void createUI( WizardBeanEvent event ) { }

    public boolean queryExit( WizardBeanEvent event ) { return true; }
}
