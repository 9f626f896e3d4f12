// Stand-in of the host wizard framework, not its code (see README).
package com.installshield.wizard.platform.win32;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers registry lookups from a text file laid out like a registry export: a [key path] line,
 * then its "value name"="value" lines. The hive is ignored: one file is one hive.
 */
public class Win32RegistryService
{
    private final Map<String, Map<String, String>> keys = new HashMap<>();

    public Win32RegistryService( String file ) throws IOException
    {
        Map<String, String> values = null;
        for( String line : Files.readAllLines( Paths.get( file ) ) )
        {
            line = line.trim();
            int eq = line.indexOf( "\"=\"" );
            if( line.startsWith( "[" ) && line.endsWith( "]" ) )
            {
                values = new HashMap<>();
                keys.put( line.substring( 1, line.length() - 1 ), values );
            }
            else if( values != null && line.startsWith( "\"" ) && eq > 0 && line.endsWith( "\"" ) )
            {
                // an export doubles each backslash in a value
                values.put( line.substring( 1, eq ), line.substring( eq + 3, line.length() - 1 ).replace( "\\\\", "\\" ) );
            }
        }
    }

    public boolean keyExists( int hive, String key )
    {
        return keys.containsKey( key );
    }

    public Object getStringValue( int hive, String key, String valueName, boolean expand )
    {
        Map<String, String> values = keys.get( key );
        return values == null ? null : values.get( valueName );
    }
}
