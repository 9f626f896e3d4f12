/*
 * Tests each bean of the wizard that PatchWizard.create builds, without a display, against a
 * registry export written into a temporary folder. Each test writes the registry text and builds a
 * fresh wizard from it. It then runs the beans with SILENT (null user interface) or GRAPHICAL (any
 * non-null object) events and checks bean getters, the panel's path text and ProductService
 * properties. Before each test os.name is set to a value containing "Windows", and afterwards it
 * is restored, because DiProperties reads nothing when the name lacks that word.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizardx.ui.DirectoryInputComponent;

import java.awt.HeadlessException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the beans joined as PatchWizard joins them, headless.
 */
class BeansTest
{
    /**
     * Each constant is one [key] line; the registry stub drops the brackets and stores the key
     * path with single backslashes, as the Java escapes produce here.
     */
    private static final String DI_KEY = "[SOFTWARE\\IBM\\DataInterchange Client v3.1\\3.1.0\\Main]\n";
    private static final String WDI_KEY = "[SOFTWARE\\IBM\\WebSphere Data Interchange Client\\3.1.0\\Main]\n";
    private static final String OS_NAME = System.getProperty( "os.name" );
    /**
     * SILENT matches PatchWizard's silent mode; GRAPHICAL only needs a non-null user interface, so
     * a plain Object is enough.
     */
    private static final WizardBeanEvent SILENT = new WizardBeanEvent( null );
    private static final WizardBeanEvent GRAPHICAL = new WizardBeanEvent( new Object() );

    @TempDir
    Path dir;

    /**
     * Resetting os.name before every test keeps the override made at the Linux test from leaking
     * into later tests.
     */
    @BeforeEach
    void readTheRegistry() { System.setProperty( "os.name", "Linux (Windows registry stand-in)" ); }

    @AfterEach
    void restoreOsName() { System.setProperty( "os.name", OS_NAME ); }

    private Wizard wizard( String registry, String version ) throws Exception
    {
        // Every call overwrites the same registry.reg; the registry service reads the file while
        // create runs, so a later write does not change a wizard already built.
        Path file = Files.writeString( dir.resolve( "registry.reg" ), registry );
        return PatchWizard.create( file.toString(), version );
    }

    // an Install Path value for the folder name under dir, ending in a separator
    private String installPath( String name )
    {
        // With dir /tmp/x and name "di" this gives "Install Path"="/tmp/x/di/"; the assertions
        // expect the path back without the trailing separator.
        return "\"Install Path\"=\"" + dir.resolve( name ) + File.separator + "\"\n";
    }

    // a folder under dir that holds diclient.exe
    private String productDir( String name ) throws Exception
    {
        // createDirectories accepts an existing folder, but createFile fails if diclient.exe is
        // already there, so call this once per name in a test.
        Files.createFile( Files.createDirectories( dir.resolve( name ) ).resolve( "diclient.exe" ) );
        return dir.resolve( name ).toString();
    }

    private static WizardBean bean( Wizard wizard, String id ) { return wizard.getWizardTree().getBean( id ); }

    private static ProductService products( Wizard wizard ) throws Exception
    {
        return (ProductService)wizard.getServices().getService( "productService" );
    }

    @Test
    void diPropertiesReadsBothProductsAndDefaultsThePanelToTheSecond() throws Exception
    {
        // Both products are present and the version is di31, yet the panel is expected to hold the
        // wdi path; applying the chosen version is left to ResetDIPathWA.
        Wizard wizard = wizard( DI_KEY + installPath( "di" ) + WDI_KEY + installPath( "wdi" ), "di31" );
        DiProperties props = (DiProperties)bean( wizard, "DiProperties" );
        props.execute( SILENT );
        assertTrue( props.isDi31Installed() );
        assertTrue( props.isWdi31Installed() );
        assertEquals( dir.resolve( "di" ).toString(), props.getDi31Path() );
        assertEquals( dir.resolve( "wdi" ).toString(), props.getWdi31Path() );
        assertEquals( props.getWdi31Path(), ((DiPathPanel)bean( wizard, "DiPathPanel" )).getPathText() );
    }

    @Test
    void diPropertiesLeavesAKeyWithoutInstallPathNotInstalled() throws Exception
    {
        // The DI key exists but has no Install Path value, which must count as not installed with
        // a null path.
        DiProperties props = (DiProperties)bean( wizard( DI_KEY + WDI_KEY + installPath( "wdi" ), "di31" ), "DiProperties" );
        props.execute( SILENT );
        assertFalse( props.isDi31Installed() );
        assertNull( props.getDi31Path() );
        assertTrue( props.isWdi31Installed() );
    }

    @Test
    void diPropertiesReadsNothingWhereOsNameLacksWindows() throws Exception
    {
        System.setProperty( "os.name", "Linux" );
        DiProperties props = (DiProperties)bean( wizard( DI_KEY + installPath( "di" ), "di31" ), "DiProperties" );
        props.execute( SILENT );
        assertFalse( props.isDi31Installed() );
        assertNull( props.getDi31Path() );
    }

    @Test
    void diPropertiesBuildRequiresRegistryAndFileServices() throws Exception
    {
        WizardBuilderSupport support = new WizardBuilderSupport();
        // An empty registry file yields no keys; Set.equals compares contents only, so the order
        // in which build declares the services does not matter.
        bean( wizard( "", "di31" ), "DiProperties" ).build( support );
        assertEquals( Set.of( "win32RegistryService", "fileService" ), support );
    }

    @Test
    void resetDiPathTakesTheChosenVersionInAnyCaseAndKeepsThePathForAnUnknownOne() throws Exception
    {
        String registry = DI_KEY + installPath( "di" ) + WDI_KEY + installPath( "wdi" );
        // Each pair is a version choice and the folder expected afterwards; "WDI31" and "Di31"
        // check matching regardless of case, and "di40" matches neither, so the path set below
        // must survive.
        String[][] choices = { { "WDI31", "wdi" }, { "Di31", "di" }, { "di40", "elsewhere" } };
        for( String[] choice : choices )
        {
            Wizard wizard = wizard( registry, choice[0] );
            DiPathPanel panel = (DiPathPanel)bean( wizard, "DiPathPanel" );
            bean( wizard, "DiProperties" ).execute( SILENT );
            // The panel path is set after DiProperties has run, so any change seen afterwards
            // comes from ResetDIPathWA alone.
            panel.setPathText( dir.resolve( "elsewhere" ).toString() );
            bean( wizard, "ResetDIPathWA" ).execute( SILENT );
            assertEquals( dir.resolve( choice[1] ).toString(), panel.getPathText(), choice[0] );
        }
    }

    @Test
    void diPathPanelOnNextAcceptsOnlyADirectoryHoldingDiclient() throws Exception
    {
        String product = productDir( "wdi" );
        Wizard wizard = wizard( WDI_KEY + installPath( "wdi" ), "wdi31" );
        DiPathPanel panel = (DiPathPanel)bean( wizard, "DiPathPanel" );
        // The path is given with a trailing separator; the assertion below expects createUI to
        // show it without one.
        panel.setPathText( product + File.separator );
        panel.initialize();
        panel.createUI( GRAPHICAL );
        // Index 2 assumes the directory field is the third component DiPathPanel adds to its
        // content pane; adding components in a different order breaks this cast.
        DirectoryInputComponent field = (DirectoryInputComponent)panel.getContentPane().getComponent( 2 );
        assertEquals( product, field.getDirectoryName() );

        field.setDirectoryName( product + File.separator );
        // An accepted path is stored into installLocation with the trailing separator removed.
        assertTrue( panel.queryExit( GRAPHICAL ) );
        assertEquals( product, products( wizard ).getProductBeanProperty( "/product.xml", "product", "installLocation" ) );

        // dir itself holds no diclient.exe (only its wdi subfolder does), so this path must be
        // rejected.
        field.setDirectoryName( dir.toString() );
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // Without a display, the warning is printed to System.out, so it is captured here; the
        // finally block restores the stream even when the assertion fails.
        System.setOut( new PrintStream( shown ) );
        try
        {
            assertFalse( panel.queryExit( GRAPHICAL ) );
        }
        finally
        {
            System.setOut( out );
        }
        assertTrue( shown.toString().contains( "Prerequisite product not found." ) );
    }

    @Test
    void diPathPanelSilentChecksInstallLocation() throws Exception
    {
        String product = productDir( "di" );
        Wizard wizard = wizard( "", "di31" );
        // Silent mode reads installLocation and is expected to store it back without the trailing
        // separator.
        products( wizard ).setProductBeanProperty( "/product.xml", "product", "installLocation", product + File.separator );
        bean( wizard, "DiPathPanel" ).execute( SILENT );
        assertEquals( product, products( wizard ).getProductBeanProperty( "/product.xml", "product", "installLocation" ) );

        // headless, the "Invalid target directory" dialog throws before the process would end
        products( wizard ).setProductBeanProperty( "/product.xml", "product", "installLocation", dir.toString() );
        assertThrows( HeadlessException.class, () -> bean( wizard, "DiPathPanel" ).execute( SILENT ) );
    }

    @Test
    void activateConversionSetsActiveOnlyWithAProductService() throws Exception
    {
        Wizard wizard = wizard( "", "di31" );
        ProductService products = products( wizard );
        bean( wizard, "ActivateConversion" ).execute( SILENT );
        // The property is expected to be the string "true", not a Boolean.
        assertEquals( "true", products.getProductBeanProperty( "/product.xml", "DIconversion", "active" ) );

        // Without the product service, getService throws ServiceException, and ActivateConversion
        // is expected to absorb it.
        wizard.getServices().remove( "productService" );
        assertDoesNotThrow( () -> bean( wizard, "ActivateConversion" ).execute( SILENT ) );
    }
}
