// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard;

import java.util.LinkedHashSet;

/**
 * Records the services that the built wizard must include.
 */
public class WizardBuilderSupport extends LinkedHashSet<String>
{
    public void putRequiredService( String name ) { add( name ); }
}
