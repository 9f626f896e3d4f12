// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard;

/**
 * A bean that acts without a panel.
 */
public class WizardAction extends WizardBean
{
}
