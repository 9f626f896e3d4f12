// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard;

/**
 * Hands a bean the user interface, null when the wizard runs silently.
 */
public class WizardBeanEvent
{
    private final Object userInterface;
    public WizardBeanEvent( Object ui ) { userInterface = ui; }
    public Object getUserInterface() { return userInterface; }
}
