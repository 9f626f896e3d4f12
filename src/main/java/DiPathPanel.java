/*
 * Wizard panel that asks for the directory of an installed Data Interchange product and accepts it
 * only if diclient.exe is found there. initialize builds the text and directory components from
 * the infoText and pathText properties, which other beans may set beforehand. createUI then draws
 * those components, so initialize has to run first. queryExit checks the directory before the
 * panel is left, and execute repeats the check when there is no user interface. A directory that
 * passes is written back to the product bean as installLocation.
 */
import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.awt.Spacing;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizardx.panels.ExtendedWizardPanel;
import com.installshield.wizardx.ui.DirectoryInputComponent;
import com.installshield.wizardx.ui.TextDisplayComponent;

import java.awt.Container;
import java.io.File;

import javax.swing.JOptionPane;

public class DiPathPanel extends ExtendedWizardPanel
{
    /**
     * Message shown above the directory field; it is passed through resolveString, so it may hold
     * wizard expressions.
     */
    private String infoText = "";
    public String getInfoText() { return infoText; }
    public void setInfoText( String sText ) { infoText = sText; }

    /**
     * Default directory offered in the field and resolved in initialize; DiProperties and
     * ResetDIPathWA set it from the registry or from the user's version choice.
     */
    private String pathText = "";
    public String getPathText() { return pathText; }
    public void setPathText( String sText ) { pathText = sText; }

    private TextDisplayComponent infoComp = null;
    private DirectoryInputComponent pathComp = null;

    public void createUI( WizardBeanEvent event )
    {
        super.createUI( event );

        //
        // begin building the panel UI
        //
        infoComp.createComponentUI();

        // share the appropriate services
        // with the pathComp
        try
        {
            // Without the file service the directory component is still built, and the failed
            // lookup is only logged as a warning.
            FileService fs = (FileService)getService( "fileService" );
            pathComp.setFileService( fs );
        }
        catch ( ServiceException e )
        {
            logEvent( this, "wrn", e );
        }

        pathComp.createComponentUI();
    }

    public void initialize()
    {
        super.initialize();

        // assign the layout
        Container contentPane = getContentPane();
        contentPane.setLayout( new ColumnLayout( 10 ) );

        //
        // allocate panel components
        //
        infoComp = new TextDisplayComponent( resolveString( infoText ), true );

        // Only one trailing separator is trimmed, so "C:\DI\" becomes "C:\DI", while a path ending
        // in two separators keeps one.
        String sDirPath = resolveString( pathText );
        //
        // remove a trailing separator from the path
        //
        if ( sDirPath.endsWith( System.getProperty( "file.separator" ) ) )
        {
            sDirPath = sDirPath.substring( 0, sDirPath.length() - 1 );
        }

        pathComp = new DirectoryInputComponent();
        pathComp.setDirectoryName( sDirPath );

        //
        // add the components to the panel
        contentPane.add( infoComp, new ColumnConstraints( 1, 1 ) );
        // The vertical gap is only added in graphical mode, not in console interaction.
        if ( isConsoleInteraction() == false ) 
        {
            contentPane.add( Spacing.createVerticalSpacing( 20 ) );
        }
        contentPane.add( pathComp, ColumnConstraints.createHorizontalFill() );
        
        getPane().add( contentPane, "Center" );
    }

    /**
     * Keeps the user on this panel until the directory holds diclient.exe. On failure a message
     * naming the required products is shown and false is returned, so the wizard does not advance.
     */
    public boolean queryExit( WizardBeanEvent event )
    {   
        // validate the entered value
        if ( inputVerified( event ) == false )
        {
            try
            {
                // display a message
                getWizard().getServices().displayUserMessage( resolveString( getTitle() ),
                    "Prerequisite product not found. Either Data Interchange v3.1 or WebSphere Data Interchange v3.1 is required to install this patch. Please specify the location.", 
                    4 ); 
            }
            catch ( ServiceException e )
            {
                logEvent( this, "wrn", e );
            }

            // indicate the panel, but not the wizard is finished
            return false;
        }

        return true;
    }
    
    //
    // this should check whether DiFile exists in this dir and return a boolean to that effect.
    //
    private boolean inputVerified( WizardBeanEvent event )
    {
        // Returns true only when diclient.exe exists in the chosen directory.
        boolean bRC = true;
        String fsc = System.getProperty("file.separator");
        String sDiFile = "diclient.exe";
        String sPath = "";

        // The else below pairs with this if, because the whole try/catch is its single statement;
        // a null product service leaves sPath empty.
        if(event.getUserInterface()==null) //no user interface, read the path from the product bean
        try
        {
            ProductService prodService = (ProductService) getService( "productService" );
            if( prodService != null)
            {
                sPath = (String)prodService.getProductBeanProperty( "/product.xml", "product", "installLocation");
            }
            else
            {
                System.out.println( "prodService is null :-(" );
            }
        }
        catch(ServiceException se)
        {
            System.out.println(se.getMessage());
            se.printStackTrace();
            JOptionPane.showMessageDialog( null, "Error using ProductService: " + se.getMessage() );
        }
        
        else //user interface present, take the path from the directory component
        sPath = pathComp.getDirectoryName();

        // Trimmed so that adding fsc does not double it, so "C:\DI\" gives "C:\DI\diclient.exe".
        if(sPath.endsWith(fsc))
        {
            sPath = sPath.substring(0,sPath.length()-1);
        }

        // Get the file
        File fDiFile = new File(sPath+fsc+sDiFile);
        // On success the trimmed path is stored as the product's installLocation, so later beans
        // see the verified directory; a service failure here is printed, but the method still
        // returns true.
        if(fDiFile.exists())
        {
            bRC = true;
            try
            {
                ProductService prodService = (ProductService) getService( "productService" );
                if( prodService != null)
                {
                    prodService.setProductBeanProperty( "/product.xml",
                                                        "product",
                                                        "installLocation",
                                                        sPath );
                }
                else
                {
                    System.out.println( "prodService is null :-(" );
                }
            }
            catch(ServiceException se)
            {
                System.out.println(se.getMessage());
                se.printStackTrace();
            }
            
        }
        else
        {
            bRC = false;
        }
        return bRC;
    }

    public void execute( WizardBeanEvent event )
    {        
        super.execute( event );
        // With no user interface the check runs here. An invalid directory shows a dialog and ends
        // the process with status 1, so that the caller sees the install failed.
        if( event.getUserInterface() == null)
        {
            if( inputVerified( event ) == false )
            {
                JOptionPane.showMessageDialog( null, "Invalid target directory" );
                System.exit( 1 );
            }
        }
    }
    
}
