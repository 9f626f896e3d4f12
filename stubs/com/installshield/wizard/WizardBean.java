// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A bean of the wizard tree; the host hands it its wizard.
 */
public class WizardBean
{
    private static final Pattern c_property = Pattern.compile( "\\$W\\((\\w+)\\.(\\w+)\\)" );

    private Wizard wizard;
    public Wizard getWizard() { return wizard; }
    public void setWizard( Wizard w ) { wizard = w; }

    public WizardTree getWizardTree() { return wizard.getWizardTree(); }

    public Object getService( String name ) throws ServiceException
    {
        return wizard.getServices().getService( name );
    }

    public void logEvent( Object source, String type, Object message )
    {
        System.out.println( type + " " + source.getClass().getSimpleName() + ": " + message );
    }

    /** Replaces each $W(beanId.property) with that bean's property, "" for null. */
    public String resolveString( String s )
    {
        Matcher m = c_property.matcher( s );
        StringBuffer out = new StringBuffer();
        while( m.find() )
        {
            Object value = readProperty( getWizardTree().getBean( m.group( 1 ) ), m.group( 2 ) );
            m.appendReplacement( out, Matcher.quoteReplacement( value == null ? "" : value.toString() ) );
        }
        m.appendTail( out );
        return out.toString();
    }

    private static Object readProperty( Object bean, String name )
    {
        try
        {
            for( PropertyDescriptor p : Introspector.getBeanInfo( bean.getClass() ).getPropertyDescriptors() )
            {
                if( p.getName().equals( name ) && p.getReadMethod() != null )
                {
                    return p.getReadMethod().invoke( bean );
                }
            }
        }
        catch( Exception e )
        {
            throw new IllegalStateException( e );
        }
        throw new IllegalArgumentException( "No property " + name );
    }

    public void build( WizardBuilderSupport support ) { }

    public void execute( WizardBeanEvent event ) { }
}
