/*
 * Switches on the DIconversion bean by setting its active property to "true" in /product.xml
 * through the product service. Failures are only logged and printed, so the wizard carries on
 * either way.
 */
import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.ServiceException;

public class ActivateConversion extends WizardAction
{
    public void execute( WizardBeanEvent event )
    {
        logEvent( this, "dbg", "Activating DI conversion." );

        try
        {
                // Get handle to ProductService
            ProductService prodService = (ProductService) getService( "productService" );
            if( prodService != null)
            {
                    //Set DIconversion.active to true
                prodService.setProductBeanProperty( "/product.xml", "DIconversion", "active", "true" );
                logEvent( this, "dbg", "DIConversion set ACTIVE" );
            }
            else
            {
                logEvent( this, "err", "Product Service is null :-(" );
            }
        }
        catch( ServiceException se )
        {
            // A failed lookup or property write leaves the conversion inactive, and the exception
            // is logged, printed to the console and swallowed.
            logEvent( this, "err", "ServiceException: " + se ); 
            System.out.println(se.getMessage());
            se.printStackTrace();
        }
    }
}
