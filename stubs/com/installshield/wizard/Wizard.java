// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard;

/**
 * Holds the wizard's services and its tree of beans.
 */
public class Wizard
{
    private final WizardServices services;
    private final WizardTree tree = new WizardTree( this );

    public Wizard( WizardServices services ) { this.services = services; }
    public WizardServices getServices() { return services; }
    public WizardTree getWizardTree() { return tree; }
}
