/*
 * Points DiPathPanel's default directory at the install path that DiProperties found for the
 * version picked in the ChooseVersion bean.
 */
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

public class ResetDIPathWA extends WizardAction
{
    
    public void execute( WizardBeanEvent event )
    {
        //This dictates the target paths seen by the user.
        String sDiChoice = resolveString( "$W(ChooseVersion.version)" );
        // Compared ignoring case, so "DI31" also matches; any other value is only printed, and the
        // panel keeps its previous text.
        if( sDiChoice.equalsIgnoreCase( "di31" ) )
        {
            DiPathPanel dipathpanel = (DiPathPanel)getWizardTree().getBean( "DiPathPanel" );
            dipathpanel.setPathText( resolveString( "$W(DiProperties.di31Path)" ) );
        }
        else if( sDiChoice.equalsIgnoreCase( "wdi31" ) )
        {
            DiPathPanel dipathpanel = (DiPathPanel)getWizardTree().getBean( "DiPathPanel" );
            dipathpanel.setPathText( resolveString( "$W(DiProperties.wdi31Path)" ) );
        }
        else
        {
            System.out.println( "Error.  User selected " + sDiChoice );
        }
    }

}
