// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard;

import java.util.HashMap;
import java.util.Map;

/**
 * The wizard's beans by id.
 */
public class WizardTree
{
    private final Wizard wizard;
    private final Map<String, WizardBean> beans = new HashMap<>();

    WizardTree( Wizard wizard ) { this.wizard = wizard; }

    /** Adds a bean under its id and hands it the wizard. */
    public void add( String id, WizardBean bean )
    {
        bean.setWizard( wizard );
        beans.put( id, bean );
    }

    public WizardBean getBean( String id ) { return beans.get( id ); }
}
