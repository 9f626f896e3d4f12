// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;

import java.awt.GraphicsEnvironment;
import java.util.HashMap;

import javax.swing.JOptionPane;

/**
 * The wizard's services by name, and its messages to the user.
 */
public class WizardServices extends HashMap<String, Object>
{
    public Object getService( String name ) throws ServiceException
    {
        if( !containsKey( name ) )
        {
            throw new ServiceException( "No service " + name );
        }
        return get( name );
    }

    public void displayUserMessage( String title, String message, int type ) throws ServiceException
    {
        if( GraphicsEnvironment.isHeadless() )
        {
            System.out.println( title + ": " + message );
        }
        else
        {
            JOptionPane.showMessageDialog( null, message, title, JOptionPane.WARNING_MESSAGE );
        }
    }
}
