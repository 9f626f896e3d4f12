/*
 * Looks up two Data Interchange client installations in the Windows registry and records, for
 * each, whether it was found and its install path with one trailing separator removed. Each path
 * found is also pushed into DiPathPanel as its default directory text, and when both are present
 * the WebSphere path is written last and so wins. On other operating systems nothing is read, and
 * the fields keep false and null. build registers the registry and file services as required ones.
 */
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

public class DiProperties extends WizardAction
{
        //Whether each product was found in the registry
    private boolean di31Installed = false;
    public boolean isDi31Installed() { return di31Installed; }
    public void setDi31Installed( boolean bInst ) { di31Installed = bInst; }

    private boolean wdi31Installed = false;
    public boolean isWdi31Installed() { return wdi31Installed; }
    public void setWdi31Installed( boolean bInst ) { wdi31Installed = bInst; }
    
        //Install paths read from the registry, also passed
        //to the panel so that the default value will be shown
    private String di31Path = null;
    public String getDi31Path() { return di31Path; }
    public void setDi31Path( String sPath ) { di31Path = sPath; }

    private String wdi31Path = null;
    public String getWdi31Path() { return wdi31Path; }
    public void setWdi31Path( String sPath ) { wdi31Path = sPath; }
    
    /**
     * Registry keys of the two products; each holds its install directory under the value name in
     * c_sPathKey.
     */
    private static String c_sDiKey = "SOFTWARE\\IBM\\DataInterchange Client v3.1\\3.1.0\\Main";
    private static String c_sWdiKey = "SOFTWARE\\IBM\\WebSphere Data Interchange Client\\3.1.0\\Main";
    private static String c_sPathKey = "Install Path";

    public DiProperties()
    {
        super();
    }
    
    public void execute( WizardBeanEvent event )
    {
        String fsc = System.getProperty( "file.separator" );
        
        if( System.getProperty( "os.name" ).indexOf( "Windows" ) != -1 )
        {
            Win32RegistryService regserv = null;
            try
            {
                regserv = (Win32RegistryService)getService( "win32RegistryService" );
                if( regserv.keyExists( 4, c_sDiKey ) )
                {
                    logEvent( this, "dbg", "DI3.1 found." );
                    di31Path = (String)regserv.getStringValue( 4, c_sDiKey, c_sPathKey, false );
                    // A key whose path value is null leaves di31Installed false and the panel text
                    // untouched.
                    if( di31Path != null )
                    {
                            //remove trailing slashes if found
                        if( di31Path.endsWith( fsc ) )
                        {
                            di31Path = di31Path.substring( 0, di31Path.length() - 1);
                        }
                        di31Installed = true;
                        logEvent( this, "dbg", "DI3.1 path: " + di31Path );
                        // Sets the panel default now; a later WDI match below overrides it.
                        setPanelPath( di31Path );
                    }
                }
                if( regserv.keyExists( 4, c_sWdiKey ) )
                {
                    logEvent( this, "dbg", "WDI3.1 MP found." );
                    wdi31Path = (String)regserv.getStringValue( 4, c_sWdiKey, c_sPathKey, false );
                    if( wdi31Path != null )
                    {
                            //remove trailing slashes if found
                        if( wdi31Path.endsWith( fsc ))
                        {
                            wdi31Path = wdi31Path.substring( 0, wdi31Path.length() - 1);
                        }
                        wdi31Installed = true;
                        logEvent( this, "dbg", "WDI3.1 MP path: " + wdi31Path );
                    setPanelPath( wdi31Path );
                    }
                }
            }
            catch( ServiceException se )
            {
                // Any service failure stops the lookup, and flags and paths set before it remain.
                logEvent( this, "err", "ServiceException: " + se ); 
            }
        }
    }

    /**
     * Requires the wizard tree to hold a bean with ID DiPathPanel of type DiPathPanel; the panel
     * reads this text when its initialize runs.
     */
    private void setPanelPath( String sPath )
    {    
        DiPathPanel dipathpanel = (DiPathPanel)getWizardTree().getBean( "DiPathPanel" );
        dipathpanel.setPathText( sPath );
    }

    /** Add required services
     */
    public void build( WizardBuilderSupport support )
    {
        // Names the services that this action and DiPathPanel look up.
        super.build( support );
        support.putRequiredService( "win32RegistryService" );
        support.putRequiredService( "fileService" );
    }

}
