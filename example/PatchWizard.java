/*
 * Builds a wizard around three services registered by name (product, registry read from a file,
 * file) and five beans in its tree, then drives those beans from main in the order an installer
 * host would. DiProperties is built first to print the services it declares, and then DiProperties
 * and ResetDIPathWA execute. With a third argument there is no frame: installLocation is set from
 * that argument, and the panel and ActivateConversion execute directly. Otherwise the panel is
 * shown in a JFrame, and ActivateConversion runs only after the Next button's queryExit check
 * passes. Each bean shares the one ProductService, whose properties printResults reads back.
 */
import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardServices;
import com.installshield.wizard.WizardTree;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.file.FileService;

import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Plays the installer's part: creates the services and the wizard tree and runs the beans in
 * order. Arguments: REGISTRY_FILE VERSION [INSTALL_DIR]; with INSTALL_DIR it runs silently.
 */
public class PatchWizard
{
    /** The installer's own version choice panel: di31 or wdi31. */
    public static class ChooseVersion extends WizardBean
    {
        private final String version;
        public ChooseVersion( String sVersion ) { version = sVersion; }
        public String getVersion() { return version; }
    }

    /** Creates the wizard with its services and beans, under the ids that the beans use. */
    public static Wizard create( String registryFile, String version ) throws IOException
    {
        WizardServices services = new WizardServices();
        services.put( "productService", new ProductService() );
        // The registry service is built from registryFile at this point, so create declares
        // IOException.
        services.put( "win32RegistryService", new Win32RegistryService( registryFile ) );
        services.put( "fileService", new FileService() );
        Wizard wizard = new Wizard( services );
        WizardTree tree = wizard.getWizardTree();
        DiPathPanel panel = new DiPathPanel();
        panel.setTitle( "Prerequisite product" );
        // The $W(ChooseVersion.version) placeholder is resolved against the bean stored under the
        // id "ChooseVersion" through its getVersion getter, so that id and that getter must stay
        // as they are.
        panel.setInfoText( "Enter the directory of the prerequisite product, version $W(ChooseVersion.version)." );
        // main and the tests fetch each bean by these ids and run them explicitly, so the order of
        // these add calls does not set the execution order.
        tree.add( "DiProperties", new DiProperties() );
        tree.add( "ChooseVersion", new ChooseVersion( version ) );
        tree.add( "ResetDIPathWA", new ResetDIPathWA() );
        tree.add( "DiPathPanel", panel );
        tree.add( "ActivateConversion", new ActivateConversion() );
        return wizard;
    }

    public static void main( String[] args ) throws Exception
    {
        // args[0] is the registry file and args[1] the version; with fewer than two arguments this
        // throws ArrayIndexOutOfBoundsException.
        Wizard wizard = create( args[0], args[1] );
        WizardTree tree = wizard.getWizardTree();
        ProductService products = (ProductService)wizard.getServices().getService( "productService" );
        DiPathPanel panel = (DiPathPanel)tree.getBean( "DiPathPanel" );

        WizardBuilderSupport support = new WizardBuilderSupport();
        // Only DiProperties is built; support collects the names of the services it requires, and
        // its toString prints them.
        tree.getBean( "DiProperties" ).build( support );
        System.out.println( "Required services: " + support );

        // A null frame selects silent mode, because the event then carries null as its user
        // interface; for example, "reg.txt di31 C:\DI" runs without a window.
        JFrame frame = args.length > 2 ? null : new JFrame( panel.getTitle() );
        WizardBeanEvent event = new WizardBeanEvent( frame );
        tree.getBean( "DiProperties" ).execute( event );
        // ResetDIPathWA works from the paths DiProperties has just read, so these two calls must
        // keep this order.
        tree.getBean( "ResetDIPathWA" ).execute( event );
        if( frame == null )
        {
            // In silent mode the panel checks installLocation instead of a text field, so this
            // property must be set before panel.execute.
            products.setProductBeanProperty( "/product.xml", "product", "installLocation", args[2] );
            panel.execute( event );
            tree.getBean( "ActivateConversion" ).execute( event );
            printResults( products );
            return;
        }
        // The panel's components must exist before getPane is added to the frame.
        panel.initialize();
        panel.createUI( event );
        JButton next = new JButton( "Next" );
        next.addActionListener( e ->
        {
            // the window stays until the panel lets the wizard go on
            if( panel.queryExit( event ) )
            {
                tree.getBean( "ActivateConversion" ).execute( event );
                printResults( products );
                frame.dispose();
            }
        } );
        frame.add( panel.getPane() );
        frame.add( next, "South" );
        // Closing the window without pressing Next ends the program without running
        // ActivateConversion or printing results.
        frame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
        frame.pack();
        frame.setVisible( true );
    }

    /**
     * A property that was never set prints as "null".
     */
    private static void printResults( ProductService products )
    {
        System.out.println( "installLocation = " + products.getProductBeanProperty( "/product.xml", "product", "installLocation" ) );
        System.out.println( "DIconversion.active = " + products.getProductBeanProperty( "/product.xml", "DIconversion", "active" ) );
    }
}
