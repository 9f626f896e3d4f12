// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.product.service.product;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the product beans' property values in memory.
 */
public class ProductService
{
    private final Map<String, Object> values = new HashMap<>();

    public void setProductBeanProperty( String tree, String beanId, String property, Object value )
    {
        values.put( tree + "#" + beanId + "." + property, value );
    }

    public Object getProductBeanProperty( String tree, String beanId, String property )
    {
        return values.get( tree + "#" + beanId + "." + property );
    }
}
